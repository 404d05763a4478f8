/*
 * Binds UserProfileFragment's views and click handlers with Butter Knife. The constructor looks up
 * each required view in source, stores it in the fragment's @BindView field, and wraps each
 * @OnClick method in a DebouncingOnClickListener. Views that serve as both a field and a click
 * target are fetched once and then cast. Every view that carries a listener is also kept here, so
 * unbind can detach it. unbind clears the fragment's fields, removes the listeners and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.elnolin.card.presentation.user.profile;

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

public class UserProfileFragment_ViewBinding<T extends UserProfileFragment> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The click-target views are held only so that unbind can remove their listeners.
     */
    private View mobileClickView;
    private View birthdayClickView;
    private View memorialdayClickView;
    private View tasteContainerView;
    private View weixinBindView;
    private View aliBindView;

    @UiThread
    public UserProfileFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // description string names the field in that error.
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.index_user_avatar, "field 'mAvatarView'", SimpleDraweeView.class);
        target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.profile_user_name, "field 'mUserNameView'", TextView.class);

        // One lookup serves both the field and the click handler; the description names both so a
        // missing view is reported for each.
        View view = Utils.findRequiredView(source, R.id.profile_user_mobile, "field 'mUserMobileView' and method 'modifyMobileNumber'");
        target.mUserMobileView = Utils.castView(view, R.id.profile_user_mobile, "field 'mUserMobileView'", TextView.class);
        this.mobileClickView = view;
        // The debouncing wrapper guards against repeated fast taps calling modifyMobileNumber more
        // than once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickView) {
                target.modifyMobileNumber();
            }
        });

        // Same pattern as the mobile row: one lookup becomes the birthday field and the target for
        // modifyBirthDay.
        view = Utils.findRequiredView(source, R.id.profile_user_birth, "field 'mBirthdayTv' and method 'modifyBirthDay'");
        target.mBirthdayTv = Utils.castView(view, R.id.profile_user_birth, "field 'mBirthdayTv'", TextView.class);
        this.birthdayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickView) {
                target.modifyBirthDay();
            }
        });

        target.mBirthNoMarkIv = Utils.findRequiredViewAsType(source, R.id.profile_user_birth_no_mark, "field 'mBirthNoMarkIv'", ImageView.class);

        // The anniversary text view is both a bound field and the trigger for modifyMemorialday.
        view = Utils.findRequiredView(source, R.id.profile_user_memorialday, "field 'mMemorialdayTv' and method 'modifyMemorialday'");
        target.mMemorialdayTv = Utils.castView(view, R.id.profile_user_memorialday, "field 'mMemorialdayTv'", TextView.class);
        this.memorialdayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickView) {
                target.modifyMemorialday();
            }
        });

        target.mMemorialdayNoMarkIv = Utils.findRequiredViewAsType(source, R.id.profile_user_memorialday_no_mark, "field 'mMemorialdayNoMarkIv'", ImageView.class);
        // The birthday layout is bound as a field only and gets no click handler.
        target.mBirthdayLy = Utils.findRequiredViewAsType(source, R.id.user_profile_birth_ly, "field 'mBirthdayLy'", RelativeLayout.class);
        target.mUserTastePreferSetView = Utils.findRequiredViewAsType(source, R.id.profile_user_taste_prefer_set, "field 'mUserTastePreferSetView'", TextView.class);


        target.mWechatBindTV = Utils.findRequiredViewAsType(source, R.id.wechat_bind_tv, "field 'mWechatBindTV'", TextView.class);
        target.mAliBindTV = Utils.findRequiredViewAsType(source, R.id.ali_bind_tv, "field 'mAliBindTV'", TextView.class);


        // Click-only binding: the view is required to exist but is not assigned to any fragment
        // field.
        this.tasteContainerView = Utils.findRequiredView(source, R.id.taste_preference_container, "method 'gotoTastePreferSet'");
        tasteContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.gotoTastePreferSet();
            }
        });

        // The WeChat and Alipay rows are click-only bindings; their status texts are bound
        // separately above.
        this.weixinBindView = Utils.findRequiredView(source, R.id.user_profile_weixin, "method 'onWeiXinBindClick'");
        this.weixinBindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onWeiXinBindClick();
            }
        });
        this.aliBindView = Utils.findRequiredView(source, R.id.user_profile_ali, "method 'onPBindClick'");
        this.aliBindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onPBindClick();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local variable and checked first, so a binding that was already cleared
        // fails fast instead of dereferencing null.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fragment's view fields stops it from holding views after its layout is torn
        // down.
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


        // Removing each listener releases the anonymous classes that capture target, then the
        // stored view is dropped.
        this.mobileClickView.setOnClickListener(null);
        this.mobileClickView = null;
        this.birthdayClickView.setOnClickListener(null);
        this.birthdayClickView = null;
        this.memorialdayClickView.setOnClickListener(null);
        this.memorialdayClickView = null;
        this.tasteContainerView.setOnClickListener(null);
        this.tasteContainerView = null;
        this.weixinBindView.setOnClickListener(null);
        this.weixinBindView = null;
        this.aliBindView.setOnClickListener(null);
        this.aliBindView = null;
        // Clearing target last marks this binding as used up for the check at the top.
        this.target = null;
    }
}
