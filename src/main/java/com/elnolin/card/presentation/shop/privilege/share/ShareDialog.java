/*
 * Shows a title-less dialog that shares one web link to WeChat friends or WeChat Moments through
 * the Umeng ShareAction. initData reads the link, title, description and thumbnail from the
 * fragment arguments and configures a single ShareAction up front, so each platform click only
 * picks a platform and sends. After a share the dialog dismisses itself two seconds later. Every
 * dismissal notifies an optional DismissListener, and the close path also finishes the host
 * activity when the arguments mark the dialog as opened from outside.
 */
package com.elnolin.card.presentation.shop.privilege.share;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.elnolin.card.R;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;

public class ShareDialog extends BaseDialogFragment {


  /**
   * Argument key for the promotion customer id; the other arguments use the literal keys read in
   * readArguments.
   */
  public static final String PROMOTION_CUSTOMER_ID_KEY = "promotionCustomerId";
  public String promotionCustomerId;

  private String shareTitle;

  private String shareContent;

  private String shareIcon;

  public String shareUrl;

  private ShareAction shareAction;

  private UMShareListener shareListener;

  /**
   * Runs the delayed dismissals after a share; it is bound to the looper of the thread that
   * constructs the fragment.
   */
  private Handler handler = new Handler();
  private DismissListener dismissListener;
  /**
   * Read from the "___FROM_OUTSIDE___" argument; only dismiss() acts on it, not the delayed
   * dismissal after sharing.
   */
  public boolean fromOutside;
  /**
   * Stays -1 when the "defaultIcon" argument is absent, which makes configureShare fall back to
   * the launcher icon.
   */
  private int defaultIconRes;

  @Override
  protected void initViews(View view, Bundle savedInstanceState) {

  }

  @Override
  protected void initData() {
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BindingDialogFragment);
    readArguments();
  }

  private void readArguments() {
    // The ShareAction is created even without arguments, but then configureShare is skipped and it
    // carries no media or callback.
    shareAction = new ShareAction(getActivity());
    Bundle args = getArguments();
    if (null != args) {
      promotionCustomerId = args.getString(PROMOTION_CUSTOMER_ID_KEY);
      shareTitle = args.getString("title");
      shareContent = args.getString("content");
      shareIcon = args.getString("icon");
      shareUrl = args.getString("url");
      fromOutside = args.getBoolean("___FROM_OUTSIDE___");
      defaultIconRes = args.getInt("defaultIcon", -1);
      // shareListener is read at this point, so setShareListener has to be called before initData
      // for the callback to reach the ShareAction.
      configureShare(shareAction, getActivity());
    }
  }

  void OnWeChatAddClick() {
    shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
    // dismissAllowingStateLoss notifies the DismissListener but, unlike dismiss(), never finishes
    // the activity, even when fromOutside is set.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        ShareDialog.this.dismissAllowingStateLoss();
      }
    }, 2000);
  }

  /**
   * Same flow as the WeChat click, aimed at Moments; the media configured in configureShare is
   * reused unchanged.
   */
  void OnWxCircleAddClick() {
    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        ShareDialog.this.dismissAllowingStateLoss();
      }
    }, 2000);
  }

  void OnClose() {
    dismiss();
  }

  public void setShareListener(UMShareListener shareListener) {
    this.shareListener = shareListener;
  }

  private void configureShare(ShareAction share, Context context) {
    // Null when the fragment is not attached to an activity; the ShareAction is then left without
    // media.
    if (null == context) {
      return;
    }

    Logger.i("Content: " + shareContent + " title " + shareTitle + " shareUrl " + shareUrl + " shareImg " + shareIcon);

    // Thumbnail priority: a non-empty icon string wins; otherwise a positive defaultIconRes is
    // used; otherwise the launcher icon. With the icon argument empty and "defaultIcon" absent
    // (-1), the launcher icon is chosen.
    UMImage image = null;
    if (!TextUtils.isEmpty(shareIcon)) {
      image = new UMImage(context, shareIcon);
    } else {
      if (defaultIconRes > 0) {
        image = new UMImage(context, defaultIconRes);
      } else {
        image = new UMImage(context, R.drawable.ic_launcher);
      }

    }
    //链接分享
    UMWeb web = new UMWeb(shareUrl);
    web.setTitle(shareTitle);
    web.setDescription(shareContent);
    web.setThumb(image);

    // Media and callback are bound once here; the click handlers only change the platform before
    // calling share().
    share.withMedia(web).setCallback(shareListener);
  }

  @Override
  public void showAllowingStateLoss(FragmentManager manager, String tag) {
    // Adding through a transaction committed with state loss allowed avoids an exception when
    // showing after the host has saved its state.
    FragmentTransaction ft = manager.beginTransaction();
    ft.add(this, tag);
    ft.commitAllowingStateLoss();
  }

  public void setDismissListener(DismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  @Override
  public void dismiss() {
    // Calls the superclass dismissAllowingStateLoss directly, not this class's override, so the
    // listener is notified exactly once below and closing after state save does not throw.
    super.dismissAllowingStateLoss();
    if (null != dismissListener) {
      dismissListener.onDismissed();
    }
    // Only this close path finishes the host activity, and only when it is still attached.
    if (fromOutside && null != getActivity()) {
      getActivity().finish();
    }

  }

  @Override
  public void dismissAllowingStateLoss() {
    super.dismissAllowingStateLoss();
    if (null != dismissListener) {
      dismissListener.onDismissed();
    }
  }

  public interface DismissListener {

    public void onDismissed();

  }
}
