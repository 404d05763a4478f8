/*
 * Shows a dialog where the user picks how many of three sponsor gift kinds to spend against a pay
 * order, then reports the chosen counts and the resulting deduction to a listener. newInstance
 * packs the gift list, order, fee ratio parts and entity id into the arguments. initData unpacks
 * them, and initViews reads each gift's price, available amount and earlier selection, then draws
 * the counts and the summary. Every plus or minus click changes one count and reruns the total,
 * fee and deduction calculation, capped by the order's need fee plus deduct fee. Confirm writes
 * the counts back into the same gift objects and calls OnDeductListener.
 */
package com.elnolin.card.presentation.shop.sponsor;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.PayOrder;
import com.elnolin.card.data.entity.sponsor.SupportGift;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

@LayoutId(layoutId = R.layout.dialog_sponsor_deduct)
public class SponsorDeductDialog extends BaseDialogFragment {

    @BindView(R.id.sponsor_lolly_reduce_btn)
    ImageView lollyReduce;
    @BindView(R.id.sponsor_lolly_add_btn)
    ImageView lollyAdd;
    @BindView(R.id.sponsor_lolly_count)
    TextView lollyCountTv;

    @BindView(R.id.sponsor_choco_reduce_btn)
    ImageView chocoReduce;

    @BindView(R.id.sponsor_choco_add_btn)
    ImageView chocoAdd;
    @BindView(R.id.sponsor_choco_count)
    TextView chocoCountTv;

    @BindView(R.id.sponsor_rose_reduce_btn)
    ImageView roseReduce;
    @BindView(R.id.sponsor_rose_add_btn)
    ImageView roseAdd;
    @BindView(R.id.sponsor_rose_count)
    TextView roseCountTv;

    @BindView(R.id.sponsor_info_desc) TextView infoDesc;
    @BindView(R.id.sponsor_info_deduction) TextView infoDeduction;
    @BindView(R.id.sponsor_info_final_decs) TextView infoFinalDecs;
    @BindView(R.id.sponsor_info_deduct_spec) TextView infoDeductSpec;

    @BindView(R.id.textViewLolly) TextView txtLollyUnit;
    @BindView(R.id.textViewChoco) TextView txtChocoUnit;
    @BindView(R.id.textViewRose) TextView txtRoseUnit;

    /**
     * Receives the result of onConfirm. It must be set through setListener before the confirm
     * button is pressed, because onConfirm calls it without a check.
     */
    private OnDeductListener listener;

    /**
     * Gift list from the arguments. onConfirm writes the chosen counts into these same objects
     * before handing the list back.
     */
    private ArrayList<SupportGift> gifts;

    /**
     * Counts the user has chosen so far. The click handlers keep each one between 0 and the
     * matching *Num field.
     */
    private int lollyCount;
    private int chocoCount;
    private int roseCount;

    private PayOrder payOrder;

    /**
     * Fee fraction taken from the gift total, equal to giftRatio divided by denominator. It is
     * computed once in initViews.
     */
    private double ratio = 0;

    /**
     * Upper limits for the add buttons. A kind whose gift id is absent from the list keeps 0 here,
     * so it can never be added.
     */
    private int lollyNum; //棒棒糖合计数量
    private int chocoNum; //巧克力合计数量
    private int roseNum;  //玫瑰合计数量

    /**
     * Prices in main currency units: the gift's unit price divided by 100.
     */
    private double lollyPrice; //棒棒糖价格
    private double chocoPrice; //巧克力单价
    private double rosePrice;  //玫瑰单价

    private int giftRatio; //阿尔法币手续费比例

    private int denominator; //阿法币手续费分母

    /**
     * Recomputed on each calculation as the pay order's (needFee + deductFee) / 100. A deduction
     * above it is shown and returned capped at this value.
     */
    private double maxDeduct; //能抵扣的上限

    private String entityId;

    /**
     * Last result of isDeductible: true once the net gift value reaches maxDeduct.
     */
    private boolean deductible;


    /**
     * Gift ids compared with SupportGift.getGiftId() to tell the three kinds apart. A gift with
     * any other id is ignored everywhere.
     */
    public static final String LOLLY = "777de2bb56fe490cb2aadbaa9c36e0e7";

    public static final String CHOCO = "2ea898e0feef4628917e26ec7d722dda";

    public static final String ROSE = "a705affe2f7c4fc094bb93cc16141d78";

    @Override public void onStart() {
        super.onStart();
        // Centres the dialog window. By onStart the dialog and its window exist.
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Stores all inputs in the fragment arguments under the keys that initData reads back, so they
     * survive recreation of the fragment.
     */
    public static SponsorDeductDialog newInstance(ArrayList<SupportGift> gifts, PayOrder payOrder, String entityId, int giftRatio, int denominator) {
        Bundle args = new Bundle();
        args.putSerializable("gifts", gifts);
        args.putSerializable("payBillVo", payOrder);
        args.putInt("giftRatio", giftRatio);
        args.putInt("denominator", denominator);
        args.putString("entityId", entityId);
        SponsorDeductDialog fragment = new SponsorDeductDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // A denominator below 0.001, meaning 0 or negative, is replaced by 1 so the division never
        // divides by zero. Example: giftRatio 5 over denominator 100 gives 0.05, while 5 over 0
        // gives 5.0.
        ratio = (double) giftRatio / (denominator < 0.001 ? 1 : denominator);
        // Finds each known gift by id. The unit price arrives in cents and is divided by 100, so
        // 1000 becomes 10.0. The earlier selection becomes the starting count, and the unit label
        // gets the gift's icon.
        for (int i = 0; i < gifts.size(); i++) {
            if (LOLLY.equals(gifts.get(i).getGiftId())) {
                lollyPrice = gifts.get(i).getUnitPrice()/100.0;
                lollyNum = gifts.get(i).getNum();
                lollyCount = gifts.get(i).getSelectNum();
                lollyCountTv.setText(lollyCount + "");
                setUnitIcon(txtLollyUnit, getString(R.string.sponsor_lolly_unit, NumberUtils.format2(lollyPrice)),R.drawable.sponsor_lolly);
            } else if (CHOCO.equals(gifts.get(i).getGiftId())) {
                chocoPrice = gifts.get(i).getUnitPrice()/100.0;
                chocoNum = gifts.get(i).getNum();
                chocoCount = gifts.get(i).getSelectNum();
                chocoCountTv.setText(chocoCount + "");
                setUnitIcon(txtChocoUnit, getString(R.string.sponsor_lolly_unit, NumberUtils.format2(chocoPrice)),R.drawable.sponsor_choco);
            } else if (ROSE.equals(gifts.get(i).getGiftId())) {
                rosePrice = gifts.get(i).getUnitPrice()/100.0;
                roseNum = gifts.get(i).getNum();
                roseCount = gifts.get(i).getSelectNum();
                roseCountTv.setText(roseCount + "");
                setUnitIcon(txtRoseUnit, getString(R.string.sponsor_lolly_unit, NumberUtils.format2(rosePrice)),R.drawable.sponsor_rose);
            }
        }
        // Draws the summary once all prices and limits are loaded, which also runs the first
        // deduction calculation.
        updateDescription();
    }

    private void updateDescription() {
        // Builds HTML that wraps each available amount in a coloured font tag, so Html.fromHtml
        // renders those numbers highlighted inside the sentence.
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.sponsor_deduct_str_1))
                .append("<font color=\"#e02200\">").append(getString(R.string.sponsor_deduct_str_2, lollyNum)).append("</font>")
                .append(getString(R.string.lolly))
                .append("，")
                .append("<font color=\"#e02200\">").append(getString(R.string.sponsor_deduct_str_3, chocoNum)).append("</font>")
                .append(getString(R.string.choco))
                .append("，")
                .append("<font color=\"#e02200\">").append(getString(R.string.sponsor_deduct_str_2, roseNum)).append("</font>")
                .append(getString(R.string.rose));
        infoDesc.setText(Html.fromHtml(sb.toString()));
        refreshDeduction();
    }

    public void setListener(OnDeductListener listener) {
        this.listener = listener;
    }

    /**
     * Puts a 20dp-square icon above the text. setCompoundDrawables uses the drawable's existing
     * bounds, so the bounds are set first. CurrencyUtils then writes the content with the symbol
     * for entityId.
     */
    private void setUnitIcon(TextView textView, String content, int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, CommonUtils.dpToPx(getActivity(), 20.f), CommonUtils.dpToPx(getActivity(), 20.f));
        textView.setCompoundDrawables(null, drawable, null, null);
        CurrencyUtils.setSymbol(entityId, textView, content);
    }

    @OnClick(R.id.sponsor_dialog_dismiss)
    void onDismissClick() {
        // dismissAllowingStateLoss lets the close button work even after the host's state has been
        // saved.
        this.dismissAllowingStateLoss();
    }

    @OnClick(R.id.sponsor_lolly_add_btn)
    void onLollyAddClick() {
        // Adding is refused once the net deduction already reaches maxDeduct. Otherwise the count
        // rises by one, but it is clamped to lollyNum, and a clamped click returns without
        // redrawing.
        if(!isDeductible()){
            lollyCount ++;
            if(lollyCount > lollyNum){
                lollyCount = lollyNum;
                return ;
            }
            lollyCountTv.setText(lollyCount + "");
            refreshDeduction();
        }
    }

    @OnClick(R.id.sponsor_lolly_reduce_btn)
    void onLollyReduceClick() {
        // Reducing is always allowed. A step below zero is undone, and nothing is redrawn.
        lollyCount --;
        if(lollyCount < 0){
            lollyCount = 0;
            return ;
        }
        lollyCountTv.setText(lollyCount + "");
        refreshDeduction();
    }

    @OnClick(R.id.sponsor_choco_add_btn)
    void onChocoAddClick() {
        // Same rule as the lolly add: blocked at maxDeduct and clamped to chocoNum.
        if(!isDeductible()) {

            chocoCount ++;
            if(chocoCount > chocoNum){
                chocoCount = chocoNum;
                return ;
            }
            chocoCountTv.setText(chocoCount + "");
            refreshDeduction();
        }
    }

    @OnClick(R.id.sponsor_choco_reduce_btn)
    void onChocoReduceClick() {
        // Clamped at zero like the lolly reduce.
        chocoCount --;
        if(chocoCount < 0){
            chocoCount = 0;
            return ;
        }
        chocoCountTv.setText(chocoCount + "");
        refreshDeduction();
    }

    @OnClick(R.id.sponsor_rose_add_btn)
    void onRoseAddClick() {

        // Same rule as the lolly add: blocked at maxDeduct and clamped to roseNum.
        if(!isDeductible()) {

            roseCount ++;
            if(roseCount > roseNum){
                roseCount = roseNum;
                return ;
            }
            roseCountTv.setText(roseCount + "");
            refreshDeduction();
        }
    }

    @OnClick(R.id.sponsor_rose_reduce_btn)
    void onRoseReduceClick() {
        // Clamped at zero like the lolly reduce.
        roseCount --;
        if(roseCount < 0){
            roseCount = 0;
            return ;
        }
        roseCountTv.setText(roseCount + "");
        refreshDeduction();
    }

    /**
     * Recomputes the summary from the current counts: total gift value, the fee as ratio times
     * total, and the net deduction. Example: 2 lollies at 10.0 with ratio 0.05 give a total of
     * 20.0, a fee of 1.00 (already two decimals) and a deduction of 19.00. With needFee 1500 and
     * deductFee 500, maxDeduct is 20.0, so the third branch shows 1.00 still to pay.
     */
    private void refreshDeduction() {
        double total = lollyCount * lollyPrice + chocoCount * chocoPrice + roseCount * rosePrice;
        double deductFee = NumberUtils.ceil2(total * ratio);

        // The formatted string is parsed back, so the comparisons below use the same value that
        // the text shows.
        double deduction = Double.valueOf(NumberUtils.format2(total - deductFee));
        maxDeduct = (payOrder.getNeedFee() + payOrder.getDeductFee()) / 100.0;

        // The displayed deductible amount is capped at maxDeduct.
        CurrencyUtils.setSymbol(entityId, infoDeduction, getString(R.string.can_deduct, NumberUtils.format2(deduction > maxDeduct ? maxDeduct : deduction)));
        // A negative net value hides both detail lines.
        if (deduction < 0) {
            infoFinalDecs.setVisibility(View.INVISIBLE);
            infoDeductSpec.setVisibility(View.INVISIBLE);
        } else if (deduction > 0 && deduction == maxDeduct) {
            infoFinalDecs.setVisibility(View.INVISIBLE);
            updateDeductSpec(true, deductFee);
        } else if (deduction >= 0 && deduction < maxDeduct) {
            infoFinalDecs.setVisibility(View.VISIBLE);
            String paidFee = NumberUtils.format2(maxDeduct - deduction);
            CurrencyUtils.setSymbol(entityId, infoFinalDecs, getString(R.string.need_to_pay, paidFee));
            updateDeductSpec(total != 0, deductFee);
        } else if (deduction > maxDeduct) {
            infoFinalDecs.setVisibility(View.VISIBLE);
            infoFinalDecs.setText(getString(R.string.remind_no_back));
            updateDeductSpec(true, deductFee);
        }
    }

    /**
     * Shows the fee line, with ratio times 100 followed by a percent sign and the fee amount. When
     * predicate is false it removes the line from the layout with GONE.
     */
    private void updateDeductSpec(boolean predicate, double deductFee) {
        if (predicate) {
            infoDeductSpec.setVisibility(View.VISIBLE);
            CurrencyUtils.setSymbol(entityId, infoDeductSpec,
                    getString(R.string.deduct_processing_fee,
                            NumberUtils.format2(ratio * 100) + "%",
                            NumberUtils.format2(deductFee)));
        } else {
            infoDeductSpec.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats the refreshDeduction calculation without the parse through format2. It also
     * refreshes maxDeduct and the deductible field, then returns true when the net value is at or
     * above maxDeduct. The add handlers use this as their stop.
     */
    private boolean isDeductible(){

        double total = lollyCount * lollyPrice + chocoCount * chocoPrice + roseCount * rosePrice;

        double deductFee = NumberUtils.ceil2(total * ratio);

        double deduction = total - deductFee;

        maxDeduct = (payOrder.getNeedFee() + payOrder.getDeductFee()) / 100.0;

        deductible = deduction >= maxDeduct ? true : false;

        return deductible;
    }

    // 确定的时候，重新计算应扣款
    @OnClick(R.id.sponsor_info_confirm)
    void onConfirm() {
        double total = lollyCount * lollyPrice + chocoCount * chocoPrice + roseCount * rosePrice;
        double deductFee = NumberUtils.ceil2(total * ratio);

        double deduction = total - deductFee;

        maxDeduct = (payOrder.getNeedFee() + payOrder.getDeductFee()) / 100.0;

        // Copies the chosen counts into the matching gift objects, so the caller receives them as
        // the new selectNum. Gifts with other ids keep their value.
        for (int i = 0; i < gifts.size(); i++) {
            if (LOLLY.equals(gifts.get(i).getGiftId())) {
                gifts.get(i).setSelectNum(lollyCount);
            } else if (CHOCO.equals(gifts.get(i).getGiftId())) {
                gifts.get(i).setSelectNum(chocoCount);
            } else if (ROSE.equals(gifts.get(i).getGiftId())) {
                gifts.get(i).setSelectNum(roseCount);
            }
        }
        // Passes the deduction with the same maxDeduct cap as the displayed amount.
        listener.onDeduct(gifts, deduction > maxDeduct ? maxDeduct : deduction);
    }

    /**
     * Applies the untitled dialog style and restores the newInstance inputs from the arguments.
     * initViews needs gifts and payOrder to be present afterwards.
     */
    @Override protected void initData() {
        setStyle(STYLE_NO_TITLE, R.style.NormalDialogFragment);
        Bundle arguments = getArguments();
        if (arguments != null) {
            gifts = (ArrayList<SupportGift>) arguments.getSerializable("gifts");
            payOrder = (PayOrder) arguments.getSerializable("payBillVo");
            giftRatio = arguments.getInt("giftRatio");
            denominator = arguments.getInt("denominator");
            entityId = arguments.getString("entityId");
        }
    }

    /**
     * Callback for the confirmed selection. It receives the updated gift list and the amount to
     * deduct, in main currency units.
     */
    public interface OnDeductListener {
        void onDeduct(List<SupportGift> gifts, double deduction);
    }
}
