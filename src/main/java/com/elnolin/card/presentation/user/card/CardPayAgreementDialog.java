/*
 * A dialog showing payment agreement text for one entity. newInstance stores the entity id in the
 * arguments. When the views are ready, the dialog reads the id back and fetches the agreements
 * from the card kind store. The callback fills four text views from the first two agreements. Both
 * buttons simply dismiss the dialog.
 */
package com.elnolin.card.presentation.user.card;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.CardApi;
import com.elnolin.card.data.entity.card.CardPayAgreementsVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.error.ErrorInfo;

@LayoutId(layoutId = R.layout.dialog_card_pay_agreement)
public class CardPayAgreementDialog extends BaseDialogFragment {

  @BindView(R.id.agreement_content)
  TextView mAgreementContentTV;

  @BindView(R.id.agreement_title)
  TextView mAgreementTitleTV;

  @BindView(R.id.agreement_use_title)
  TextView mAgreementUseTitleTV;

  @BindView(R.id.agreement_use_content)
  TextView mAgreementUseContentTV;

  String entityId;

  @Override
  protected void initData() {
    // The style is set in initData, which runs before the dialog's views exist, so the dialog is
    // shown without a title bar in the CardPayAgreement style.
    setStyle(STYLE_NO_TITLE, R.style.CardPayAgreement);
  }

  @Override
  protected void initViews(View v, Bundle savedInstanceState) {
    // The id must be loaded before the fetch, which passes entityId as it stands and may pass null
    // when no arguments were given.
    loadArguments();
    loadAgreements();
  }

  private void loadArguments() {
    Bundle mBundle = getArguments();

    if (mBundle != null) {
      entityId = mBundle.getString("ENTITY_ID");
    }
  }

  private void loadAgreements() {
    RepositoryFactory.createCardKindStore()
        .fetchPayAgreements(
            entityId,
            new CardApi.PayAgreementsCallback() {
              @Override
              public void onSuccess(CardPayAgreementsVo cardPayAgreementsVo) {
                // At least two agreements are required. The overall title and the first
                // agreement's content fill the upper block, and the second agreement's title and
                // content fill the usage block.
                if (cardPayAgreementsVo != null
                    && cardPayAgreementsVo.getAgreements() != null
                    && cardPayAgreementsVo.getAgreements().size() > 1) {

                  if (cardPayAgreementsVo.getAgreements().get(0) != null
                      && cardPayAgreementsVo.getAgreements().get(1) != null) {
                    showAgreement(
                        cardPayAgreementsVo.getTitle(),
                        cardPayAgreementsVo.getAgreements().get(0).getContent(),
                        cardPayAgreementsVo.getAgreements().get(1).getTitle(),
                        cardPayAgreementsVo.getAgreements().get(1).getContent());
                  }
                }
              }

              @Override
              public void onFailed(ErrorInfo errorInfo) {

              }
            });
  }

  private void showAgreement(
      String titile,
      String content,
      String agreementUseTitle,
      String agreementUseContent) {

    // The callback can arrive after the dialog has been detached, so the views are updated only
    // while the fragment is still added.
    if (isAdded()) {
      mAgreementTitleTV.setText(titile);
      mAgreementContentTV.setText(content);
      mAgreementUseTitleTV.setText(agreementUseTitle);
      mAgreementUseContentTV.setText(agreementUseContent);
    }
  }

  @OnClick(R.id.cancel)
  void clickCancel() {
    dismiss();
  }

  /**
   * Agreeing has the same effect here as cancelling: both only dismiss.
   */
  @OnClick(R.id.agreement_tv)
  void clickAgree() {
    dismiss();
  }

  /**
   * The key written here is the one that loadArguments reads back.
   */
  public static CardPayAgreementDialog newInstance(String entityId) {
    CardPayAgreementDialog fragment = new CardPayAgreementDialog();
    Bundle args = new Bundle();
    args.putString("ENTITY_ID", entityId);
    fragment.setArguments(args);
    return fragment;
  }
}
