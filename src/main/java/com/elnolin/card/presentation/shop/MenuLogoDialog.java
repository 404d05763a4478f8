/*
 * Builds a modal confirm-style dialog whose title, content text and two buttons come from a Bundle
 * filled by the static factories. The factories write the arguments, initData reads them back into
 * fields, and initViews then hides any title, content or button whose text is empty. Click
 * listeners are plain fields set through the chained setters, and initViews copies them onto the
 * buttons once, so they must be set before the view is built. onStart makes the window full width
 * with a transparent background and a heavier dim, and showAllowingStateLoss adds the fragment
 * with a commit that tolerates saved state.
 */
package com.elnolin.card.presentation.shop;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.utils.CurrencyUtils;

@LayoutId(layoutId = R.layout.menu_input_dialog)
public class MenuLogoDialog extends BaseDialogFragment {

    @BindView(R.id.menu_logo_dialog_content)
    TextView mContent;
    @BindView(R.id.menu_logo_dialog_title)
    TextView mTitle;
    @BindView(R.id.menu_logo_dialog_input)
    EditText mInput;
    @BindView(R.id.menu_logo_cancle_btn)
    Button mCancelBtn;
    @BindView(R.id.menu_logo_ok_btn)
    Button mOkBtn;
    @BindView(R.id.menu_logo_divider)
    View mDivider;

    /**
     * Copied out of the arguments by initData; each stays null, zero or false when no Bundle was
     * set.
     */
    private DialogType type;
    /**
     * The listeners are held only in fields, not in the Bundle, and initViews reads them once.
     */
    private View.OnClickListener cancelListener;
    private View.OnClickListener okListener;
    private String okText;
    private String cancelText;
    private String title;
    private String content;
    /**
     * Zero keeps the layout's text size; only the title-size factory stores a value here.
     */
    private int titleSize;
    /**
     * When non-empty, the content is written through CurrencyUtils.setSymbol instead of plain
     * setText.
     */
    private String entityId;

    public enum DialogType {
        NORMAL,
        SMILE,
        CRY,
        SB,
        NOLOGO
    }

    @Override
    protected void initData() {
        // setStyle only affects a dialog created after this call, so this has to run before the
        // dialog exists.
        setStyle(STYLE_NO_TITLE, R.style.MenuDialogFragment);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type = (DialogType) bundle.getSerializable("type");
            okText = bundle.getString("okText");
            cancelText = bundle.getString("cancelText");
            title = bundle.getString("title");
            content = bundle.getString("content");
            entityId = bundle.getString("entityId");
            // getInt returns 0 when the key is absent, which initViews treats as no custom size;
            // for example, newInstance(content, okText) never stores it.
            titleSize = bundle.getInt("titleSize");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is created, so sizing is done here; the null
        // checks skip it when there is no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces the default window background with a transparent one, so only the inflated
            // layout draws.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // dimAmount runs from 0 (no dim) to 1 (black); 0.8 darkens the screen behind the
            // dialog strongly.
            lp.dimAmount = .8f;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        if (type == null) {
            type = DialogType.NORMAL;
        }
        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
            // setTextSize(float) reads the value as sp, so a stored 18 gives an 18sp title.
            if (titleSize != 0) {
                mTitle.setTextSize(titleSize);
            }
        }
        if (TextUtils.isEmpty(content)) {
            mContent.setVisibility(View.GONE);
        } else {
            // With an entity id, CurrencyUtils.setSymbol is handed the view and the text, and sets
            // the content itself.
            if (!TextUtils.isEmpty(entityId)) {
                CurrencyUtils.setSymbol(entityId, mContent, content);
            } else {
                mContent.setText(content);
            }
            mContent.setVisibility(View.VISIBLE);
        }

        // A listener set after this point never reaches the button, because the listeners are only
        // copied here.
        if (cancelListener != null) {
            mCancelBtn.setOnClickListener(cancelListener);
        }

        if (okListener != null) {
            mOkBtn.setOnClickListener(okListener);
        }

        // An empty OK text hides the OK button instead of leaving it with its layout label.
        if (!TextUtils.isEmpty(okText)) {
            mOkBtn.setText(okText);
        } else {
            mOkBtn.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            mCancelBtn.setText(cancelText);
        } else {
            // The divider is hidden together with the cancel button, so it does not remain when
            // only OK shows.
            mCancelBtn.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this so that the setters can be chained onto a factory call.
     */
    public MenuLogoDialog setDialogCancelable(boolean bl) {
        setCancelable(bl);
        return this;
    }

    public MenuLogoDialog setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public MenuLogoDialog setOkListener(View.OnClickListener listener) {
        okListener = listener;
        return this;
    }


    /**
     * Changes the OK label after binding; before that mOkBtn is null and the call does nothing.
     * Unlike initViews, it never changes visibility.
     */
    public void setOkText(String okText) {
        if (mOkBtn != null) {
            mOkBtn.setText(okText);
        }
    }

    /**
     * Needs the views to be bound. An empty text hides both the cancel button and the divider; a
     * non-empty one shows only the button again and leaves the divider as it is.
     */
    public void setCancelText(String cancelText) {
        if (TextUtils.isEmpty(cancelText)) {
            mDivider.setVisibility(View.GONE);
            mCancelBtn.setVisibility(View.GONE);
        } else {
            mCancelBtn.setVisibility(View.VISIBLE);
            mCancelBtn.setText(cancelText);
        }

    }

    /**
     * Turning clickable off stops taps but leaves the enabled state, and so the button's look,
     * unchanged.
     */
    public void setOkClickable(Boolean enable) {
        if (mOkBtn != null) {
            mOkBtn.setClickable(enable);
        }
    }

    @Override
    public void showAllowingStateLoss(FragmentManager fm, String tag) {
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    /***
     * 初始化警告框
     */
    public static MenuLogoDialog newInstance(String content, String okText) {
        // Empty strings for entity, title and cancel text hide the title and cancel button, which
        // leaves content plus OK.
        return newInstanceWithEntity("", content, "", okText, "", DialogType.NORMAL);
    }

    /***
     * 初始化警告框
     */
    public static MenuLogoDialog newInstance(String content, String title, String okText, String cancelText, DialogType dialogType) {
        return newInstanceWithEntity("", content, title, okText, cancelText, dialogType);
    }

    /**
     * Stores no content or cancel text, so only the title, sized by titleSize, and the OK button
     * show.
     */
    public static MenuLogoDialog newInstance(String title, int titleSize, String okText,
                                                          DialogType dialogType) {
        MenuLogoDialog dialog = new MenuLogoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("titleSize", titleSize);
        bundle.putString("okText", okText);
        bundle.putSerializable("type", dialogType);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Requires the view to be bound. Fake bold thickens the current font's strokes rather than
     * switching typeface.
     */
    public void makeCancelTextBold() {
        mCancelBtn.getPaint().setFakeBoldText(true);
    }

    /**
     * Every factory except the title-size one ends up here; the keys must match those read in
     * initData.
     */
    public static MenuLogoDialog newInstanceWithEntity(String entityID, String content, String title, String okText, String cancelText, DialogType dialogType) {
        MenuLogoDialog dialog = new MenuLogoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityID);
        bundle.putString("content", content);
        bundle.putString("title", title);
        bundle.putString("okText", okText);
        bundle.putString("cancelText", cancelText);
        bundle.putSerializable("type", dialogType);
        dialog.setArguments(bundle);
        return dialog;
    }

}
