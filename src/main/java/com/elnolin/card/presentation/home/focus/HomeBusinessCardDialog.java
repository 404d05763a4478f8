/*
 * Shows one company card as a dialog pinned to the top of the screen. newInstance stores the card
 * in the arguments, initData reads it back and initViews binds it to the card view. The window is
 * sized and given its animation in onStart.
 */
package com.elnolin.card.presentation.home.focus;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.card.CompanyCardBean;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.presentation.common.widget.card.BusinessCardView;

@LayoutId(value = R.layout.home_business_card_view)
public class HomeBusinessCardDialog extends BaseDialogFragment {

    /**
     * Bundle key shared by newInstance and initData.
     */
    private static final String KEY_COMPANY_CARD = "CompanyCardBean";

    /**
     * Set by initData and read by initViews, so initData must run before initViews.
     */
    private CompanyCardBean companyCard;

    @BindView(value = R.id.business_card)
    BusinessCardView mBusinessCardView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before the dialog is created, so it belongs in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BindingDialogFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is shown; the check covers a fragment used
        // without a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Full width and content height, placed at the top of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.TOP);
            window.setWindowAnimations(R.style.business_card_popup_anim_style);
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments or key leave companyCard null, and initViews then leaves the card
            // view untouched.
            companyCard = (CompanyCardBean) bundle.getSerializable(KEY_COMPANY_CARD);
        }
    }

    @Override
    protected void initViews(View root, Bundle bundle) {
        if (companyCard != null) {
            mBusinessCardView.bindCompanyCard(companyCard);
        }
    }

    /**
     * companyCard must be Serializable-compatible; a null card gives a dialog that leaves the card
     * view unbound.
     */
    public static HomeBusinessCardDialog newInstance(CompanyCardBean companyCard) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_COMPANY_CARD, companyCard);
        HomeBusinessCardDialog dialog = new HomeBusinessCardDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

}
