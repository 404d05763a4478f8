/*
 * A bottom sheet that offers two actions for one promotion: transferring it and sharing it. Each
 * action shows the host activity's loading dialog and makes one repository call. On success the
 * sheet hands over to the next one and dismisses itself. Transfer opens TransferPopWindow through
 * the router with the share fields from the response, and share goes through PrivilegeViewHelper.
 * On failure the loading dialog is removed and the server message is toasted. Both actions cast
 * the host to BaseActivity, so the sheet needs to be shown from one.
 */
package com.elnolin.card.presentation.shop.privilege.share;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.data.entity.privilege.PrivilegeShareInfoVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.shop.privilege.PrivilegeViewHelper;

/**
 * <p>描述：内购转赠分享页</p>
 */
@LayoutId(layoutId = R.layout.share_transfer_pop_window)
public class ShareTransferPopWindow extends BaseDialogFragment {

    /**
     * Both are read from the arguments; promotionCustomerId is used only by the transfer action.
     */
    private String promotionId, promotionCustomerId;

    /**
     * Nothing to set up here, since all the behaviour comes from the click handlers.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The style is set while the arguments are read, in the base class's data step.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BindingDialogFragment);

        Bundle bundle = getArguments();
        // Without arguments both ids stay null and are sent to the repository as null.
        if (bundle != null) {
            promotionId = bundle.getString("promotionId");
            promotionCustomerId = bundle.getString("promotionCustomerId");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.popupwindow_anim_style);
        }
    }

    /**
     * The cast throws ClassCastException if the host activity is not a BaseActivity.
     */
    @OnClick(R.id.transfer_btn)
    void OnTransferBtnClick() {
        ((BaseActivity) getActivity()).showBaseLoadingProgressDialog();
        RepositoryFactory.createPrivilegeRepository().loadTransferInfo(promotionId, promotionCustomerId, new PrivilegeApi.TransferInfoCallback() {
            @Override
            public void onSuccess(PrivilegeShareInfoVo vo) {
                // getActivity is null if the fragment was detached before the answer arrived, so
                // the activity is checked again before each use.
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).removePrevDialog();
                }
                Logger.i("vo " + vo);

                if (getActivity() != null) {
                    // The extras use the same keys as TransferPopWindow's argument bundle, and
                    // promotionCustomerId carries on so that the next sheet can poll its delivery
                    // status.
                    CardRouter.build(TransferPopWindow.ROUTE_NAME)
                            .putExtra("url", vo.getShareUrl())
                            .putExtra("title", vo.getShareTitle())
                            .putExtra("content", vo.getShareContent())
                            .putExtra("icon", vo.getShareImg())
                            .putExtra("promotionCustomerId", promotionCustomerId)
                            .showFragment(getActivity());
                    // Dismissed after the hand-off, so only the next sheet remains on screen.
                    dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Without an activity there is nowhere to remove the loading dialog or show a
                // toast.
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).removePrevDialog();

                Toast.makeText(getActivity(), errorInfo.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.share_btn)
    void OnShareBtnClick() {
        ((BaseActivity) getActivity()).showBaseLoadingProgressDialog();
        // Loads share details for the promotion and passes them to PrivilegeViewHelper.
        RepositoryFactory.createPrivilegeRepository().loadShareEntityInfo(promotionId, 1, new PrivilegeApi.ShareInfoCallback() {
            @Override
            public void onSuccess(PrivilegeShareInfoVo vo) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).removePrevDialog();
                }
                Logger.i("vo " + vo);

                if (getActivity() != null) {
                    // The share board is built from the response and given a listener created by
                    // PrivilegeViewHelper.
                    PrivilegeViewHelper.showSharePopWindow(vo, getActivity(), PrivilegeViewHelper.createShareListener());
                    dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (getActivity() == null) {
                    return;
                }
                ((BaseActivity) getActivity()).removePrevDialog();
                Toast.makeText(getActivity(), errorInfo.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both the close button and the background dismiss the sheet.
     */
    @OnClick({R.id.close_btn, R.id.share_bg_view})
    void OnCloseClick() {
        dismiss();
    }

    public static ShareTransferPopWindow newInstance(String promotionId, String promotionCustomerId) {
        Bundle args = new Bundle();
        args.putString("promotionId", promotionId);
        args.putString("promotionCustomerId", promotionCustomerId);
        ShareTransferPopWindow fragment = new ShareTransferPopWindow();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Commits with state loss allowed, so showing the sheet after the host has saved its state
     * does not throw the IllegalStateException that a plain commit would.
     */
    @Override
    public void showAllowingStateLoss(FragmentManager fm, String tag) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
