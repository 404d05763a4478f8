/*
 * A routed share board that sits full width at the bottom of the screen. The click behaviour for
 * the two share targets and for closing is inherited from ShareDialog. This class only binds those
 * handlers to its own layout ids and sets the window's style, placement and animation. newInstance
 * stores the title, content, icon URL and share URL under the public key constants, plus the
 * default icon as an int.
 */
package com.elnolin.card.presentation.shop.privilege.share;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;

/**
 * <p>描述：分享面板</p>
 */
@Route(SharePopWindow.ROUTE_NAME)
@LayoutId(layoutId = R.layout.umeng_socialize_customer_shareboard)
public class SharePopWindow extends ShareDialog {
    public static final String ROUTE_NAME = "ShareBoardPopWindow";
    public static final String URL_KEY = "url";
    public static final String TITLE_KEY = "title";
    public static final String CONTENT_KEY = "content";
    public static final String ICON_KEY = "icon";
    public static final String DEFAULT_ICON_KEY = "defaultIcon";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it is in place before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BindingDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment is not shown as a dialog, so the window is
        // adjusted only when it exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            // Bottom gravity together with a MATCH_PARENT width gives a full-width sheet anchored
            // to the bottom edge.
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.popupwindow_anim_style);
        }
    }

    @OnClick(R.id.wechat_share_btn)
    @Override
    void OnWeChatAddClick() {
        super.OnWeChatAddClick();
    }

    @OnClick(R.id.wxcircle_share_btn)
    @Override
    void OnWxCircleAddClick() {
        super.OnWxCircleAddClick();
    }

    /**
     * Tapping the background area closes the board.
     */
    @OnClick(R.id.share_bg_view)
    @Override
    void OnClose() {
        super.OnClose();
    }


    /**
     * The string values are stored with putSerializable, while the default icon goes in as a plain
     * int.
     */
    public static SharePopWindow newInstance(String title, String content, String iconUrl,
                                             String shareUrl, int defaultIcon) {
        Bundle args = new Bundle();

        args.putSerializable(TITLE_KEY, title);
        args.putSerializable(CONTENT_KEY, content);
        args.putSerializable(ICON_KEY, iconUrl);
        args.putSerializable(URL_KEY, shareUrl);
        args.putInt(DEFAULT_ICON_KEY, defaultIcon);

        SharePopWindow fragment = new SharePopWindow();
        fragment.setArguments(args);
        return fragment;
    }


}
