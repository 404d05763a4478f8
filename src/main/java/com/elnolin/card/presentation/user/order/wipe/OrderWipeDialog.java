/*
 * A dialog that lets the current user submit a wipe request for a set of orders. initData reads
 * the arguments that newInstance packed: the order list string, the count and the refundable
 * amount in cents. initViews then gets the repository and the current user, fills the views and
 * attaches a watcher to the amount field. The watcher trims input to two decimals and enables the
 * confirm button only while the entered amount, converted to cents, is within the refundable
 * amount. Confirm sends both amounts and the note through the repository and finishes the host
 * activity on either outcome.
 */
package com.elnolin.card.presentation.user.order.wipe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.repository.PayRepository;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.NumberUtils;

@LayoutId(layoutId = R.layout.dialog_order_pay_back)
public class OrderWipeDialog extends BaseDialogFragment {

    @BindView(R.id.dialog_apply_icon)
    ImageView    mApplyIcon;
    @BindView(R.id.dialog_apply_name)
    TextView     mApplyName;
    @BindView(R.id.dialog_apply_phone)
    TextView     mApplyPhone;
    @BindView(R.id.dialog_apply_num)
    TextView     mApplyNum;
    @BindView(R.id.dialog_apply_money_all)
    TextView     mApplyMoneyAll;
    @BindView(R.id.dialog_apply_money)
    EditText     mApplyMoney;
    @BindView(R.id.dialog_apply_note)
    EditText     mApplyNote;
    @BindView(R.id.dialog_apply_money_title)
    TextView     mMoneyTitle;
    @BindView(R.id.dialog_apply_confirm)
    TextView     mConfirmBtn;

    private UserBean             user;
    /**
     * Order list string from the arguments, passed unchanged to submitOrderWipe.
     */
    private String               orderList;
    /**
     * Repository used to submit the wipe; it is created in initViews.
     */
    private PayRepository        presenter;
    private int paybackNum;
    /**
     * Refundable total in cents; it is both the upper bound for the typed amount and the first
     * amount sent on confirm.
     */
    private long paybackMoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BaseDialogTheme);
    }

    @Override
    protected void initData() {
        // Without arguments the three fields keep their defaults (null, 0, 0), so the dialog shows
        // a zero refundable amount.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderList = bundle.getString("orderList");
            paybackNum = bundle.getInt("paybackNum");
            paybackMoney = bundle.getLong("paybackMoney");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Both lookups must come before fillViews, which reads user.
        presenter = RepositoryFactory.createOrderRepository();
        user = RepositoryFactory.getUserSession().getCurrentUser();
        fillViews();
        addMoneyWatcher();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to the full width with a height that fits its content; the guard
        // covers a missing dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void fillViews() {
        mApplyIcon.setImageURI(ImageUtils.parseUri(user.getAvatarUrl()));
        mApplyName.setText(String.format(getString(R.string.payback_people), user.getName()));
        mApplyPhone.setText(user.getMobile());
        // 申请数量
        mApplyNum.setText(String.format(getString(R.string.payback_num_unit), paybackNum));
        // 可退款金额
        mApplyMoneyAll.setText(String.format(getString(R.string.apply_money), NumberUtils.formatCents2Long(paybackMoney)));
        // 退款金额
        mMoneyTitle.setText(getString(R.string.order_wipe_yuan));
        // Prefills the field with the full refundable amount and puts the cursor at its end.
        mApplyMoney.setText(NumberUtils.formatCents2Long(paybackMoney));
        mApplyMoney.setHint(String.format(getString(R.string.apply_money), NumberUtils.formatCents2Long(paybackMoney)));
        // The watcher is attached only after fillViews, so this prefill runs no validation, which
        // is why the confirm state is set directly below.
        mApplyMoney.setSelection(mApplyMoney.getText().length());
        //申请按钮
        updateConfirmState(true, false);
    }

    private void addMoneyWatcher() {
        mApplyMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mMoneyTitle.setVisibility(View.VISIBLE);
                    mMoneyTitle.setText(getString(R.string.order_wipe_yuan));
                    int dotIndex = s.toString().indexOf('.');
                    // Keeps at most two digits after the dot by deleting the third one, so typing
                    // "1.234" leaves "1.23". The delete edits s, which runs this watcher again on
                    // the shorter text and strips any further extra digits.
                    if (dotIndex >= 0 && s.toString().length() - s.toString().indexOf('.') - 1 > 2) {
                        s.delete(dotIndex + 3, dotIndex + 4);
                    }
                    // A lone dot cannot be parsed by toCents, so it only disables the button.
                    if (s.toString().equals(".")) {
                        updateConfirmState(false, false);
                    } else if (toCents(s.toString()) > paybackMoney) {
                        updateConfirmState(false, true);
                    } else {
                        updateConfirmState(true, false);
                    }
                } else if (s.length() == 0) {
                    mMoneyTitle.setVisibility(View.INVISIBLE);
                    mMoneyTitle.setText("");
                    updateConfirmState(false, false);
                }

            }
        });
    }

    @OnClick(R.id.dialog_apply_cancel)
    void cancel() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.dialog_apply_confirm)
    void confirm() {
        // Converts the typed yuan text to cents. In the call below, the refundable total goes in
        // as paybackamt and the typed amount as payamt.
        String applyMoney = String.valueOf(toCents(mApplyMoney.getText().toString().trim()));
        String payMoney = String.valueOf(paybackMoney);
        String applyNote = mApplyNote.getText().toString().trim();
        submitWipe(payMoney, applyMoney, applyNote);
    }

    public void submitWipe(String paybackamt,String payamt, String tipsMsg) {
        // The loading dialog is removed by both callbacks via removePrevDialog. The callbacks act
        // only while isActive(), so a result that arrives after the dialog is gone is ignored.
        showBaseLoadingProgressDialog();
        presenter.submitOrderWipe(orderList, paybackamt, payamt, tipsMsg, new OrderApi2.ExpenseConfirmCallback() {
            @Override
            public void onConfirmed() {
                if (isActive()) {
                    removePrevDialog();
                    ToastUtils.show(getString(R.string.binding_dialog_success));
                    getActivity().finish();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (isActive()) {
                    removePrevDialog();
                    ToastUtils.show(errorInfo.getMessage());
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 更新确认按钮状态
     */
    private void updateConfirmState(boolean flag, boolean error) {
        // Sets both enabled and clickable; the error flag only swaps the label, so a disabled
        // button with the normal label means the field is empty or holds a lone dot.
        mConfirmBtn.setEnabled(flag);
        mConfirmBtn.setClickable(flag);
        if (error) {
            mConfirmBtn.setText(getString(R.string.payback_money_error));
        } else {
            mConfirmBtn.setText(getString(R.string.confirm));
        }

    }

    /**
     * Multiplies by 100 and rounds to the nearest long, so "12.34" gives 1234 and rounding absorbs
     * binary error such as 0.29 * 100 = 28.999...; Double.valueOf throws NumberFormatException on
     * text it cannot parse, such as "" or ".".
     */
    private long toCents(String money) {
        Double d = Double.valueOf(money) * 100;
        return Math.round(d);
    }

    /**
     * Packs the values that initData reads back, under the same keys; money is in cents.
     */
    public static OrderWipeDialog newInstance(final String orderList, int num, long money) {
        Bundle bundle = new Bundle();
        bundle.putString("orderList", orderList);
        bundle.putInt("paybackNum", num);
        bundle.putLong("paybackMoney", money);
        OrderWipeDialog dialog = new OrderWipeDialog();
        dialog.setArguments(bundle);
        return dialog;
    }
}
