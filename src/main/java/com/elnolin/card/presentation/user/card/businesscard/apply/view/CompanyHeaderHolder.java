/*
 * Holds the header form, where the user types a company name, sees the mobile number and shop
 * total, and submits an application. Each edit asks the presenter for matching companies. The
 * results come back through bindData, which refills the same list instance the dropdown adapter
 * reads, so the suggestions update in place. A keyboard observer resizes the dropdown each time
 * the keyboard opens, so it fits between the field and the keyboard. Submitting passes the typed
 * name to the presenter.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.businesscard.EnterpriseVo;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.presentation.user.card.businesscard.apply.contract.ApplyContract;
import com.elnolin.card.utils.ClickFilter;
import com.elnolin.card.utils.KeyboardObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 填写公司信息
 */

class CompanyHeaderHolder extends RecyclerView.ViewHolder {
    /**
     * Shared by reference with companyAdapter, so it must be cleared and refilled rather than
     * replaced; a new list object would leave the dropdown reading the old one.
     */
    private List<EnterpriseVo> enterprises = new ArrayList<>();
    private EditText mobileInput;
    private AppCompatAutoCompleteTextView companyNameInput;
    private View submitButton;
    private TextView totalShopText;
    private CompanyNameAdapter companyAdapter;
    private ApplyContract.Presenter listener;
    private Activity activity;

    public CompanyHeaderHolder(View itemView, ApplyContract.Presenter listener, Activity activity) {
        super(itemView);
        this.activity = activity;
        companyNameInput = (AppCompatAutoCompleteTextView) itemView.findViewById(R.id.apply_fire_card_company_name);
        companyNameInput.setDropDownBackgroundResource(R.drawable.bg_radius_4);
        // 设置此view为下拉框锚点
        companyNameInput.setDropDownAnchor(R.id.view_anchor);
        mobileInput = (EditText) itemView.findViewById(R.id.et_mobile);
        submitButton = itemView.findViewById(R.id.apply_bc_submit);
        totalShopText = (TextView) itemView.findViewById(R.id.tv_total_shop);
        this.listener = listener;
        KeyboardObserver keyboardObserver = new KeyboardObserver();
        // The height is only recalculated when the keyboard opens; on close the last height stays.
        keyboardObserver.observeActivity(this.activity).setListener(new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean isOpen, int keyboardHeight) {
                if (isOpen) {
                    companyNameInput.setDropDownHeight(calculateDropDownHeight(keyboardHeight));
                }
            }
        });
        companyNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit starts a search, including the text set when a suggestion
                // is picked; clearing the field starts none.
                if (s != null && !TextUtils.isEmpty(s.toString()) && CompanyHeaderHolder.this.listener != null) {
                    CompanyHeaderHolder.this.listener.searchEnterprises(s.toString());
                }
            }
        });
        if (companyAdapter == null) {
            companyAdapter = new CompanyNameAdapter(companyNameInput.getContext(),
                    enterprises);
            companyNameInput.setAdapter(companyAdapter);
            companyNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the shared enterprises list, which matches the dropdown
                    // rows because the adapter reads that same list.
                    companyNameInput.setText(enterprises.get(position).getEnterpriseName());
                    // Puts the cursor after the chosen name and then hides the keyboard.
                    companyNameInput.setSelection(enterprises.get(position).getEnterpriseName().length());
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) companyNameInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(companyNameInput.getWindowToken(), 0);
                }
            });
        }
    }

    /**
     * 计算下拉框高度
     */
    private int calculateDropDownHeight(int keyboardHeight) {
        int screenH = DeviceUtil.getScreenHeight(companyNameInput.getContext());
        int[] nameLocation = new int[2];
        companyNameInput.getLocationOnScreen(nameLocation);
        // Space from the field's top on screen down to the keyboard, less a further 60; a 1920
        // screen, an 800 keyboard and the field at y 400 give 1920 - 800 - 400 - 60 = 660.
        int height = screenH - keyboardHeight - nameLocation[1] - 60;
        Logger.i("tag-screenH  " + screenH);
        Logger.i("tag-nameLocation  " + nameLocation[1]);
        Logger.i("tag-keyboardHeight  " + keyboardHeight);
        Logger.i("tag-height  " + height);
        return height;
    }

    /**
     * A count of 0 or less leaves the previous count text as it was. The user's mobile overwrites
     * the mobile field on every bind. A company list, even an empty one, replaces the old
     * suggestions; a null one keeps them.
     */
    public void bindData(List<EnterpriseVo> companies, int totalShopSize) {
        String format = totalShopText.getContext().getResources().getString(R.string.format_total_shop);
        if (totalShopSize > 0) {
            totalShopText.setText(String.format(format, totalShopSize));
        }
        // The mobile comes from the current session rather than from the arguments; with no user
        // or an empty mobile, the field keeps what it holds.
        UserBean bean = RepositoryFactory.getUserSession().getCurrentUser();
        if (bean != null) {
            String mobile = bean.getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                mobileInput.setText(mobile);
            }
        }
        companyNameInput.setFocusable(true);
        if (companies != null) {
            enterprises.clear();
            enterprises.addAll(companies);
            //更新列表
            companyAdapter.notifyDataSetChanged();
        }
        // The click listener is replaced on every bind, so only one is active, and it reads the
        // field and the presenter at click time.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps in quick succession, as ClickFilter judges them for this button id,
                // are dropped.
                if (ClickFilter.isFastClick(R.id.apply_bc_submit)) {
                    return;
                }
                Editable text = companyNameInput.getText();
                if (text != null) {
                    String name = text.toString();
                    // An empty name and a missing presenter show the same prompt to enter a
                    // company; only a non-empty name reaches applyBusinessCard.
                    if (TextUtils.isEmpty(name) || listener == null) {
                        Toast.makeText(submitButton.getContext(), R.string.enter_company_error, Toast.LENGTH_SHORT).show();
                    } else {
                        listener.applyBusinessCard(name);
                    }
                }
            }
        });
    }
}
