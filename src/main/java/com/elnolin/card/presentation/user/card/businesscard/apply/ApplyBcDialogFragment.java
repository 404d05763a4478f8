/*
 * Full-screen form that collects an applicant's name, company name and recommend code and hands
 * them to an ApplyBcPresenter, which reports back through the ApplyBcView callbacks. Every edit of
 * the company field asks the presenter to search enterprises. showEnterprises then refills the
 * list that the autocomplete adapter reads, and picking a suggestion writes its name back into the
 * field. Submit checks the name and company locally before calling presenter.submit. A successful
 * result either swaps in ApplyFireCardSuccessFragment or shows a tips dialog that closes this
 * form. initViews uses the adapter built in initData, so initData has to run first.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.businesscard.ApplyBusinessCardVo;
import com.elnolin.card.data.entity.businesscard.EnterpriseVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.presentation.common.widget.dialog.LogoTipsDialog;
import com.elnolin.card.utils.ClickUtils;
import com.elnolin.card.presentation.user.card.businesscard.apply.ApplyBcContract.ApplyBcView;
import com.elnolin.card.presentation.user.card.businesscard.apply.ApplyBcContract.ApplyBcPresenter;
import com.elnolin.card.presentation.user.card.businesscard.apply.view.CompanyNameAdapter;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.fragment_apply_bc)
public class ApplyBcDialogFragment extends BaseDialogFragment implements ApplyBcView {

    @BindView(R.id.apply_bc_name)
    EditText mNameET;

    @BindView(R.id.apply_bc_company_name)
    AppCompatAutoCompleteTextView mCompanyNameET;

    @BindView(R.id.apply_bc_recommend_code)
    EditText mRecommendCodeET;

    private ApplyBcPresenter presenter;
    /**
     * The adapter reads this list, so it is refilled in place rather than replaced and the adapter
     * keeps seeing the same instance.
     */
    private List<EnterpriseVo> enterprises;
    private CompanyNameAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Black30DialogFragment);
    }

    @Override
    protected void initData() {
        enterprises = new ArrayList<>();
        adapter = new CompanyNameAdapter(getActivity(), enterprises);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        // The presenter is created before the watcher is attached because the watcher calls
        // presenter.searchEnterprises on every text change.
        presenter = new ApplyBcPresenterImpl(this);
        mCompanyNameET.addTextChangedListener(new CompanyNameWatcher());
        mCompanyNameET.setAdapter(adapter);
        mCompanyNameET.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the shared enterprises list. Setting the text also fires
                // CompanyNameWatcher, so choosing a suggestion starts another search for that full
                // name. The cursor is then moved to the end of the inserted name.
                mCompanyNameET.setText(enterprises.get(position).getEnterpriseName());
                mCompanyNameET.setSelection(enterprises.get(position).getEnterpriseName().length());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // When the fragment is added into a container, as ApplyFireCardActivity does, no
            // dialog is created and getDialog returns null, so this full-screen layout step is
            // skipped.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @OnClick(R.id.apply_bc_cancel)
    public void onCancelClick() {
        // Cancel closes the whole host activity, not just this fragment.
        getActivity().finish();

    }

    @OnClick(R.id.apply_bc_submit)
    public void onSubmitClick() {
        // Ignores the tap when ClickUtils reports a repeat click on the submit button within its
        // fast-click window.
        if (ClickUtils.isFastClick(R.id.apply_bc_submit)) {
            return;
        }
        String name = mNameET.getText().toString().trim();
        String companyName = mCompanyNameET.getText().toString().trim();
        String recommendCode = mRecommendCodeET.getText().toString().trim();
        // Values are trimmed first, so a name made only of spaces becomes empty and fails the name
        // check.
        if (validateForm(name, companyName, recommendCode)) {
            presenter.submit(name, companyName, recommendCode);
        }

    }

    private boolean validateForm(String name, String companyName, String recommendCode) {
        // Short-circuits: when the name fails, the company is not checked, so the user sees at
        // most one toast per submit.
        return isNameValid(name) && isCompanyValid(companyName);

    }

    private boolean isNameValid(String name) {
        boolean isValid = true;
        // Accepts only one or more characters from the CJK ideograph range U+4E00 to U+9FA5. For
        // example, a trimmed name containing any Latin letter, digit or inner space fails, and so
        // does an empty name, because + needs at least one character.
        if (!name.matches("[\u4e00-\u9fa5]+")) {
            showToast(getString(R.string.enter_name_error));
            isValid = false;
        }
        return isValid;
    }

    private boolean isCompanyValid(String companyName) {
        boolean isValid = true;
        // TextUtils.isEmpty treats both null and the empty string as missing, and the caller
        // passes a trimmed value.
        if (TextUtils.isEmpty(companyName)) {
            showToast(getString(R.string.enter_company_error));
            isValid = false;
        }
        return isValid;
    }

    public void showDialog(Context context) {
        // Does nothing unless given an Activity, since the framework fragment manager comes from
        // it. The tag is the simple class name.
        if (context == null || !(context instanceof Activity))
            return;
        showAllowingStateLoss(((Activity) context).getFragmentManager(), ApplyBcDialogFragment.class.getSimpleName());
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through dismissAllowingStateLoss, so closing after the host has saved
        // its state does not throw.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void showApplySuccess(ApplyBusinessCardVo result) {
        // Replaces the contents of fragment_container, where ApplyFireCardActivity put this form,
        // with the success page for the returned enterprise id.
        ApplyFireCardSuccessFragment dialog = ApplyFireCardSuccessFragment.newInstance(result.getEnterpriseId());
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, dialog, ApplyFireCardSuccessFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void showSuccessTips() {
        // Confirm dismisses the tips dialog and then this form, while cancelling the tips only
        // closes this form. Both check isAdded so a form already removed is not dismissed again.
        new LogoTipsDialog.Builder(getActivity())
                .setLogo(R.drawable.ic_followed_shop_empty_logo)
                .setTitle(getString(R.string.binding_card_success))
                .setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.content_common))
                .setTitleTextSize(14)
                .setConfirmText(getString(R.string.i_know))
                .setConfirmListener(new LogoTipsDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(LogoTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        if (isAdded()) {
                            ApplyBcDialogFragment.this.dismiss();
                        }
                    }
                })
                .setCancelListener(new LogoTipsDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        if (isAdded()) {
                            ApplyBcDialogFragment.this.dismiss();
                        }
                    }
                })
                .setCancelable(true)
                .build()
                .showFromActivity();
    }

    @Override
    public void showEnterprises(List<EnterpriseVo> enterpriseList) {
        // Cleared and refilled in place because the adapter holds this list instance. A null
        // result leaves the suggestions empty.
        enterprises.clear();
        if (enterpriseList != null)
            enterprises.addAll(enterpriseList);
        adapter.notifyDataSetChanged();
    }

    private void onCompanyNameChanged() {
        // The trimmed text is searched, so typing trailing spaces still sends a new request with
        // the same term.
        String enterpriseName = mCompanyNameET.getText().toString().trim();
        presenter.searchEnterprises(enterpriseName);
    }

    private class CompanyNameWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            onCompanyNameChanged();
        }
    }

    /**
     * The arguments bundle is empty because the form needs no inputs.
     */
    public static ApplyBcDialogFragment newInstance() {

        Bundle args = new Bundle();

        ApplyBcDialogFragment fragment = new ApplyBcDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
