/*
 * A full-width dialog that shows the sign-in calendar from a passed-in QuerySignRecordVo, then
 * sends a check-in request. When the request succeeds, it shows the seeds earned, marks the next
 * day as signed and posts a SignInSuccessEvent on the bus. The record travels as a serializable
 * argument under one key, which newInstance writes and initData reads. Both callbacks do nothing
 * once the dialog is no longer active.
 */
package com.elnolin.card.presentation.home.sign;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.FireMemberApi;
import com.elnolin.card.data.entity.firemember.QuerySignRecordVo;
import com.elnolin.card.data.entity.firemember.SignDayVo;
import com.elnolin.card.data.entity.firemember.SignInVo;
import com.elnolin.card.event.SignInSuccessEvent;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;

import java.util.List;

/**
 * 签到Dialog
 */
@LayoutId(layoutId = R.layout.dialog_sign_in)
public class SignInDialog extends BaseDialogFragment {
    @BindView(R.id.sign_date_layout)
    SignDateLayout mSignDateLayout;
    @BindView(R.id.fire_seed_num_tv)
    TextView mFireSeedNumTV;
    /**
     * signRecord comes from the arguments. continueNumber stays 0 when there is no record, and
     * success then marks the first day.
     */
    private QuerySignRecordVo signRecord;
    private int continueNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BaseDialogTheme);
    }

    @Override
    protected void initData() {
        // Without arguments, signRecord stays null, and the calendar is left empty.
        Bundle args = getArguments();
        if (args != null) {
            signRecord = (QuerySignRecordVo) args.getSerializable("querySignRecordVo");
        }
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        showSignDays();
        // The dialog's window attaches this view only after onStart shows it, and isActive() is
        // false until then, so the request goes out once the view is attached.
        root.post(new Runnable() {
            @Override
            public void run() {
                requestSignIn();
            }
        });
    }

    /**
     * The layout is filled only for a non-empty day list; otherwise it keeps no children.
     */
    private void showSignDays() {
        if (signRecord != null) {
            List<SignDayVo> signDayVoList = signRecord.getSignDays();
            continueNumber = signRecord.getSignContinueNumber();
            if (signDayVoList != null && signDayVoList.size() > 0) {
                mSignDateLayout.setData(signDayVoList, continueNumber);
            }
        }
    }

    /**
     * The request starts right after the calendar is filled. Its result may arrive after the
     * dialog is closed, so both callbacks check isActive first.
     */
    private void requestSignIn() {
        RepositoryFactory.createFireMemberForwarder()
                .checkIn(1, new FireMemberApi.SignInCallback() {
                    @Override
                    public void onLoaded(SignInVo signInVo) {
                        if (!isActive()) {
                            return;
                        }
                        mFireSeedNumTV.setText(String.valueOf(signInVo.getFireSeed()));
                        // The day at index continueNumber is the one right after the current
                        // streak, and it becomes signed.
                        mSignDateLayout.markSigned(continueNumber);
                        // Other parts of the app listening on the bus learn that a sign-in
                        // succeeded.
                        BusProvider.getBus().post(new SignInSuccessEvent());
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {
                        if (!isActive()) {
                            return;
                        }
                        showErrorToast(error.getMessage());
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Widens the window to the screen's full width each time the dialog starts, while keeping
        // its height at wrap content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick(R.id.see_detail)
    public void onDetailClick() {
        // Opens the growth system hybrid page through the shared router.
        HybridRouter.getInstance().gotoHybrid(this,
                HybridRouter.getInstance().getBaseAuthEmbedUrlObject("fm_growth_system"));
    }

    @OnClick(R.id.sign_in_close)
    public void onCloseClick() {
        // Allows dismissal even after state has been saved, when a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    /**
     * The argument key must match the one read in initData, or the dialog will show no days.
     */
    public static SignInDialog newInstance(QuerySignRecordVo querySignRecordVo) {
        Bundle args = new Bundle();
        args.putSerializable("querySignRecordVo", querySignRecordVo);
        SignInDialog dialog = new SignInDialog();
        dialog.setArguments(args);
        return dialog;
    }
}
