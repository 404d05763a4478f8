/*
 * Shows a full-screen dialog that the user cannot dismiss, asking them to activate an enterprise
 * card and giving the enterprise name and staff count. newInstance packs the arguments,
 * readArguments reads them back into fields, and initView formats them into the message. The
 * activate button calls the company card store. A successful non-null result opens the success
 * screen and closes the dialog, and any success seen while active posts an ActivateCardEvent. The
 * quit button opens a confirmation dialog whose cancel choice closes both dialogs.
 */
package com.elnolin.card.presentation.user.card.activate;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.businesscard.ActivateFireCardVo;
import com.elnolin.card.data.api.EnterpriseCardApi;
import com.elnolin.card.event.ActivateCardEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.MvpDialogFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.dialog.TipsCancelConfirmDialog;

@LayoutId(value = R.layout.fragment_waiting_activate_card)
public class WaitingActivatedDialogFragment extends MvpDialogFragment {

  /**
   * Filled only from the arguments; a missing key leaves null or 0.
   */
  private String enterpriseId;
  private String enterpriseName;
  private int enterpriseNum;
  private TipsCancelConfirmDialog quitDialog;

  @BindView(R.id.wait_activate_text)
  TextView mWaitActivateTv;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.Black30DialogFragment);
  }

  @Override
  protected void readArguments() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      if (bundle.containsKey("enterpriseId")) {
        this.enterpriseId = bundle.getString("enterpriseId");
      }
      if (bundle.containsKey("enterpriseName")) {
        this.enterpriseName = bundle.getString("enterpriseName");
      }
      if (bundle.containsKey("enterpriseNum")) {
        this.enterpriseNum = bundle.getInt("enterpriseNum");
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // setLayout makes the dialog window fill the screen; it is skipped when there is no dialog.
    if (getDialog() != null) {
      getDialog().getWindow()
          .setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }
  }

  @Override
  protected void initView(View contentView, Bundle savedInstanceState) {
    // Back presses and outside taps do nothing, so the dialog closes only through quit or a
    // successful activation.
    setCancelable(false);

    // The name and count are put into the string resource and the result is parsed as HTML, so the
    // resource may contain markup.
    mWaitActivateTv.setText(Html.fromHtml(getString(R.string.wait_activate_text, enterpriseName, enterpriseNum)));
  }

  public static WaitingActivatedDialogFragment newInstance(String enterpriseId, String enterpriseName, int staffCount) {
    Bundle args = new Bundle();
    args.putString("enterpriseId", enterpriseId);
    args.putString("enterpriseName", enterpriseName);
    // The staff count is stored under "enterpriseNum", the key readArguments looks for.
    args.putInt("enterpriseNum", staffCount);

    WaitingActivatedDialogFragment fragment = new WaitingActivatedDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick(R.id.wait_activate_btn)
  void onToActivateClick() {
    showLoading();
    // Sends the enterpriseId read from the arguments.
    RepositoryFactory.createCompanyCardStore().activateFireCard(enterpriseId, new EnterpriseCardApi.ActivateCallback() {
      @Override
      public void onSuccess(ActivateFireCardVo activateFireCardVo) {
        if (isActive()) {
          hideLoading();
          // A null success result only hides the loading indicator and leaves the dialog open.
          if (activateFireCardVo != null) {
            CardRouter.build("ActivateCardSuccessActivity")
                .putExtra("enterpriseId", activateFireCardVo.getEnterpriseId())
                .putExtra("enterpriseName", activateFireCardVo.getEnterpriseName())
                .putExtra("staffCount", activateFireCardVo.getStaffCount()).start(getActivity());
            //关闭当前界面
            dismissAllowingStateLoss();
          }
          // The event is posted on every success while active, including a null result.
          BusProvider.getBus().post(new ActivateCardEvent());
        }
      }

      @Override
      public void onFailed(ErrorInfo error) {
        // A failure only hides the loading indicator; the dialog stays open for another try.
        if (isActive()) {
          hideLoading();
        }
      }
    });
  }

  @OnClick(R.id.quit_activate_btn)
  void onQuitActivateClick() {
    // The cancel button carries the quit label and the confirm button the keep label, so the
    // cancel listener is the one that closes this dialog.
    quitDialog = new TipsCancelConfirmDialog.Builder(getActivity())
        .setCancelable(false)
        .setTipsText(getString(R.string.quit_activate_title))
        .setCancelText(getString(R.string.quit_activate))
        .setConfirmText(getString(R.string.keep_activate))
        .setCancelListener(new TipsCancelConfirmDialog.CancelListener() {
          @Override
          public void onCancel() {
            //关闭弹框
            dismissQuitDialog();
            //关闭当前激活界面
            dismissAllowingStateLoss();
          }
        })
        .setConfirmListener(new TipsCancelConfirmDialog.ConfirmListener() {
          @Override
          public void onConfirm() {
            //关闭弹框
            dismissQuitDialog();
          }
        })
        .build();
    quitDialog.show();
  }

  /**
   * quitDialog is set in onQuitActivateClick before either of its listeners can run, so it is
   * never null here.
   */
  private void dismissQuitDialog() {
    quitDialog.dismissAllowingStateLoss();
  }
}
