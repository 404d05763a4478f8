/*
 * Connects the fragment's annotated view fields and click methods to the views in the layout
 * passed as source. The constructor finds each required view by id, casts it to the field's type
 * and stores it on the target fragment. For each clickable view, it keeps the view in a field and
 * attaches a debouncing listener that calls the matching fragment method. The mobile, birthday and
 * anniversary views serve as both a bound field and a click target. unbind clears all of this and
 * may succeed only once.
 */
package com.elnolin.card.presentation.user.profile.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings were already
   * cleared.
   */
  private UserProfileFragment target;

  /**
   * Each view that received a click listener is kept here so that unbind can remove the listener.
   */
  private View mobileClickView;
  private View birthClickView;
  private View memorialClickView;
  private View sexClickView;
  private View tastePreferClickView;
  private View weixinClickView;
  private View aliClickView;
  private View avatarClickView;
  private View nicknameClickView;
  private View passwordClickView;

  @UiThread
  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a click listener. For three of them the same lookup also
    // supplies the field.
    View view;
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.index_user_avatar, "field 'mAvatarView'", SimpleDraweeView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.profile_user_nickname, "field 'mUserNameView'", TextView.class);
    // A single lookup serves both the field and the click method. The description names both and
    // is used in the failure message if the view is missing.
    view = Utils.findRequiredView(source, R.id.profile_user_mobile, "field 'mUserMobileView' and method 'modifyMobileNumber'");
    target.mUserMobileView = Utils.castView(view, R.id.profile_user_mobile, "field 'mUserMobileView'", TextView.class);
    mobileClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not run modifyMobileNumber twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyMobileNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_user_birth, "field 'mBirthdayTv' and method 'modifyBirthDay'");
    target.mBirthdayTv = Utils.castView(view, R.id.profile_user_birth, "field 'mBirthdayTv'", TextView.class);
    birthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyBirthDay();
      }
    });
    // Views without click methods are looked up and cast in one step, and no reference is kept in
    // this class.
    target.mBirthNoMarkIv = Utils.findRequiredViewAsType(source, R.id.profile_user_birth_no_mark, "field 'mBirthNoMarkIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.profile_user_memorialday, "field 'mMemorialdayTv' and method 'modifyMemorialday'");
    target.mMemorialdayTv = Utils.castView(view, R.id.profile_user_memorialday, "field 'mMemorialdayTv'", TextView.class);
    memorialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyMemorialday();
      }
    });
    target.mMemorialdayNoMarkIv = Utils.findRequiredViewAsType(source, R.id.profile_user_memorialday_no_mark, "field 'mMemorialdayNoMarkIv'", ImageView.class);
    target.mBirthdayLy = Utils.findRequiredViewAsType(source, R.id.user_profile_birth_ly, "field 'mBirthdayLy'", RelativeLayout.class);
    target.mUserTastePreferSetView = Utils.findRequiredViewAsType(source, R.id.profile_user_taste_prefer_set, "field 'mUserTastePreferSetView'", TextView.class);
    target.mWechatBindTV = Utils.findRequiredViewAsType(source, R.id.wechat_bind_tv, "field 'mWechatBindTV'", TextView.class);
    target.mAliBindTV = Utils.findRequiredViewAsType(source, R.id.ali_bind_tv, "field 'mAliBindTV'", TextView.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.profile_user_sex, "field 'mUserSex'", TextView.class);
    // The sex row is only a click target; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.user_profile_sex, "method 'modifyProfileSex'");
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyProfileSex();
      }
    });
    // The taste preference container forwards to gotoTastePreferSet; the label inside it is bound
    // separately as mUserTastePreferSetView.
    view = Utils.findRequiredView(source, R.id.taste_preference_container, "method 'gotoTastePreferSet'");
    tastePreferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTastePreferSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_weixin, "method 'onWeiXinBindClick'");
    weixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeiXinBindClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_ali, "method 'onPBindClick'");
    aliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPBindClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar_container, "method 'onChangeAvatarClick'");
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_nickname, "method 'onChangeNicknameClick'");
    nicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeNicknameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_pwd, "method 'onModifyPasswordClick'");
    passwordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyPasswordClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so any later unbind call fails
    // immediately.
    this.target = null;

    // Nulling the fragment's view fields makes any later use of them fail at the point of use
    // instead of acting on detached views.
    target.mAvatarView = null;
    target.mUserNameView = null;
    target.mUserMobileView = null;
    target.mBirthdayTv = null;
    target.mBirthNoMarkIv = null;
    target.mMemorialdayTv = null;
    target.mMemorialdayNoMarkIv = null;
    target.mBirthdayLy = null;
    target.mUserTastePreferSetView = null;
    target.mWechatBindTV = null;
    target.mAliBindTV = null;
    target.mUserSex = null;

    // Each anonymous listener captures the fragment. Removing the listeners before dropping the
    // view references means the views no longer refer to the fragment.
    mobileClickView.setOnClickListener(null);
    mobileClickView = null;
    birthClickView.setOnClickListener(null);
    birthClickView = null;
    memorialClickView.setOnClickListener(null);
    memorialClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    tastePreferClickView.setOnClickListener(null);
    tastePreferClickView = null;
    weixinClickView.setOnClickListener(null);
    weixinClickView = null;
    aliClickView.setOnClickListener(null);
    aliClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    nicknameClickView.setOnClickListener(null);
    nicknameClickView = null;
    passwordClickView.setOnClickListener(null);
    passwordClickView = null;
  }
}
