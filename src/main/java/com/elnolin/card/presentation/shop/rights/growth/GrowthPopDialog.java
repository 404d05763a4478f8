/*
 * Shows a full-screen dialog with the user's growth value. newInstance stores the detail object
 * and shop id in the fragment arguments, and initData reads them back. initViews then fills in the
 * avatar, the level, the current value, the amount still needed and one inflated row per
 * description entry. The "how to get" link opens the rights web page with the stored id and then
 * dismisses the dialog, while the close and outside-area views only dismiss it. The dialog is
 * shown through a transaction committed allowing state loss, and dismissal is passed on to an
 * optional listener after the fragment's own handling.
 */
package com.elnolin.card.presentation.shop.rights.growth;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.rights.GrowthDescVo;
import com.elnolin.card.data.entity.rights.GrowthDetailVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.presentation.common.widget.AvatarWithLevelView;
import com.elnolin.card.presentation.shop.rights.RightsHelper;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.InternationalUtils;

@LayoutId(layoutId = R.layout.dialog_growth_value)
public class GrowthPopDialog extends BaseDialogFragment {

    @BindView(R.id.avatar_level_icon)
    AvatarWithLevelView mAvatarView;
    @BindView(R.id.growth_value_now)
    TextView mGrowthValueNowTV;
    @BindView(R.id.growth_need_tv)
    TextView mGrowthNeedTV;
    @BindView(R.id.growth_value_detail_layout)
    LinearLayout mGrowthValueDetailContainer;
    @BindView(R.id.growth_icon)
    ImageView mGrowthIcon;

    /**
     * Read from the arguments in initData. When it is null, initViews returns at once and every
     * bound view keeps what the layout defines.
     */
    private GrowthDetailVo detailVo;
    /**
     * Passed on to the rights web page. It stays null if no arguments were set.
     */
    private String entityId;
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created, so sizing is skipped rather
        // than failing when it is absent.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // Stretches the window over the whole screen; the style then supplies the enter and exit
        // animation.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.popupwindow_anim_style);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Without detail data, nothing below runs, so no text is set and no description rows are
        // added.
        if (null == detailVo) {
            return;
        }
        InternationalUtils.setImageView(mGrowthIcon, R.drawable.growth_top_icon);
        // The avatar is set only when the session has a user, but the level below is set either
        // way.
        UserBean user = RepositoryFactory.getUserSession().getUserBean();
        if (user != null) {
            mAvatarView.setAvatarUrl(user.getAvatarUrl());
        }
        mAvatarView.setLevel(detailVo.getGrade());
        mGrowthValueNowTV.setText(String.valueOf(detailVo.getGrowthValue()));
        int nextLevel = detailVo.getNextGrade();
        long needGrowthValue = detailVo.getNeedGrowthValue();
        // The need line is hidden only when both conditions hold. With need 0 and next grade 7 it
        // is hidden; with need 0 and next grade 5 it shows 0 and 5.
        if (needGrowthValue <= 0 && nextLevel == 7) {  //特殊处理达到6级的会员
            mGrowthNeedTV.setVisibility(View.GONE);
        } else {
            mGrowthNeedTV.setVisibility(View.VISIBLE);
            // The format string receives the needed amount first and the next grade second, for
            // example 120 and 4.
            mGrowthNeedTV.setText(getString(R.string.growth_need, needGrowthValue, nextLevel));
        }
        // Rows are appended in array order and null entries are skipped. An empty array adds no
        // rows.
        GrowthDescVo[] descVos = detailVo.getDesc();
        if (null != descVos) {
            for (int i = 0; i < descVos.length; i++) {
                GrowthDescVo vo = descVos[i];
                if (null != vo) {
                    addDetailItem(vo.getImageUrl(), vo.getDetail());
                }
            }
        }
    }

    @OnClick(R.id.how_to_get_growth_value)
    void clickHowToGet() {
        // Opens the rights page for entityId first, so the dialog closes only after the navigation
        // has been requested.
        RightsHelper.openRightsWeb(1, entityId, getActivity());
        dismiss();
    }

    @OnClick({R.id.close_btn,R.id.growth_other})
    void clickClose() {
        dismiss();
    }

    private void addDetailItem(String detailIcon, String detailValue) {
        // Inflated with attachToRoot false so the container's layout params apply. The row is then
        // added to the container explicitly at the end of the method.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_growth_detail, mGrowthValueDetailContainer, false);
        SimpleDraweeView iconIV = (SimpleDraweeView) rootView.findViewById(R.id.new_avatar_icon);
        // A null or empty icon url hides the icon view instead of loading an image.
        if (!TextUtils.isEmpty(detailIcon)) {
            iconIV.setVisibility(View.VISIBLE);
            iconIV.setImageURI(ImageUtils.parseUri(detailIcon));
        } else {
            iconIV.setVisibility(View.GONE);
        }
        TextView detailTV = (TextView) rootView.findViewById(R.id.detail_tv);
        detailTV.setText(detailValue);
        mGrowthValueDetailContainer.addView(rootView);
    }

    @Override
    public void showAllowingStateLoss(FragmentManager manger, String tag) {
        // commit allowing state loss instead of the plain show()
        if (manger != null) {
            // The add goes through this transaction rather than show(). If the host state is
            // already saved, the commit does not throw, but the add may be lost on restore. A null
            // manager shows nothing.
            FragmentTransaction transaction = manger.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Only one listener is held, and a later call replaces the earlier one.
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment completes its own dismissal first, and only then is the external listener
        // told.
        super.onDismiss(dialog);
        if (null != dismissListener) {
            dismissListener.onDismiss(dialog);
        }
    }

    public static GrowthPopDialog newInstance(GrowthDetailVo vo, String shopId) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in initData.
        bundle.putSerializable("growthDetailVo", vo);
        bundle.putString("entityId", shopId);
        GrowthPopDialog dialog = new GrowthPopDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initData() {
        // setStyle only affects a dialog created after it runs, so it has to come before dialog
        // creation.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GrowthDialogFragment);
        Bundle bundle = getArguments();
        if (null != bundle) {
            this.detailVo = (GrowthDetailVo) bundle.getSerializable("growthDetailVo");
            this.entityId = bundle.getString("entityId");
        }
    }

}
