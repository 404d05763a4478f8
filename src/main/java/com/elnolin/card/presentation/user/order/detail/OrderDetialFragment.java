/*
 * Shows a single order's detail. It reads the order id from the fragment arguments, creates the
 * presenter and starts the load. When the presenter calls back with `showOrderDetail`, it fills
 * three areas: the seat, people and time header; one inflated row per item plus a total quantity;
 * and the bill, where optional fee lines hide when they are zero. Without an order id nothing is
 * loaded and the QR containers are not made visible.
 */
package com.elnolin.card.presentation.user.order.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.QrOrderDetail;
import com.elnolin.card.data.entity.order.Instance;
import com.elnolin.card.data.entity.order.ServiceBillVO;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.DateUtils;
import com.elnolin.card.utils.NumberUtils;

@LayoutId(layoutId= R.layout.fragment_order_detail)
public class OrderDetialFragment extends BaseFragment implements OrderDetailContract.View2{

    @BindView(R.id.order_detial_instance_list_container)
    LinearLayout mInstanceContainer;//菜谱菜品显示区
    @BindView(R.id.order_detial_instance_parent_ly)
    LinearLayout mInstanceParentLy;

    /**
     * These are running sums over every item row built since the fragment was created. Nothing
     * here resets them between calls to `showInstances`.
     */
    private double totalPrice,totalCount;
    @BindView(R.id.order_detaiL_total_count)
    TextView mTotalCountTxt;
    @BindView(R.id.current_order_seat_name)
    TextView mSeatName;
    @BindView(R.id.current_order_people_count)
    TextView mCount;
    @BindView(R.id.current_order_time)
    TextView mTime;

    @BindView(R.id.qr_header_container)
    LinearLayout mQrHeaderContainer;
    @BindView(R.id.qr_order_detail_price_container)
    FrameLayout mQrPriceContainer;
    @BindView(R.id.footer_pay_origin_price)
    TextView mOrginPrice;
    @BindView(R.id.footer_pay_current_price)
    TextView mCurrentPrice;
    @BindView(R.id.footer_pay_service_fee)
    TextView mServiceFee;
    @BindView(R.id.footer_pay_least_cost)
    TextView mLeastCost;
    @BindView(R.id.footer_pay_takeout_fee)
    TextView mTakeoutFee;
    @BindView(R.id.footer_pay_has_reduced)
    TextView mReduced;
    @BindView(R.id.footer_pay_has_payed)
    TextView mPayed;
    @BindView(R.id.order_detail_price_tip)
    TextView mPreorderTipTxt;

    /**
     * Created only when the arguments carry a non-empty order id.
     */
    OrderDetailPresenter presenter;
    String orderId;

    @Override protected void initViews(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
        }
        if (!TextUtils.isEmpty(orderId)) {
            presenter = new OrderDetailPresenter(orderId,getActivity(),this);
            presenter.loadDetail();
            // The header and price containers are made visible only when a load was started.
            showQrContainers();
        }
    }

    private void showQrContainers() {
        mQrHeaderContainer.setVisibility(View.VISIBLE);
        mQrPriceContainer.setVisibility(View.VISIBLE);
    }

    @Override protected void initData() {
        //noop
    }

    public void showSeatInfo(String deskName,int peopleCount,long orderTime){

        // Each format string here takes one argument: the desk name, the people count, then the
        // formatted open time.
        String seat = String.format(getString(R.string.order_detail_seat_name),deskName);
        mSeatName.setText(seat);

        String peopleStr = String.format(getString(R.string.order_detail_people_count),peopleCount);
        mCount.setText(peopleStr);

        String openTIme = String.format(getString(R.string.order_detail_time), DateUtils.formatTimeMinute(orderTime));
        mTime.setText(openTIme);



    }

    public void showBill(ServiceBillVO vo){
        if (vo != null) {
            String orginPrice = String.format(getString(R.string.order_detail_original_price), NumberUtils.format2(vo.getOriginReceivablesAmount()));
            mOrginPrice.setText(orginPrice);

            String currentPrice = String.format(getString(R.string.order_detail_present_price), NumberUtils.format2(vo.getFinalAmount()));
            mCurrentPrice.setText(currentPrice);


            // Each optional fee line follows one rule: it is hidden when the value is exactly 0,
            // and its text is set only when visible. For example, `outFee` 0 hides the takeout
            // line and keeps its old text.
            mServiceFee.setVisibility(vo.getOriginServiceCharge() == 0 ? View.GONE : View.VISIBLE);
            if (mServiceFee.getVisibility() == View.VISIBLE) {
                String serviceFee = String.format(getString(R.string.order_detail_service_fee), NumberUtils.format2(vo.getOriginServiceCharge()));
                mServiceFee.setText(serviceFee);
            }


            mLeastCost.setVisibility(vo.getOriginLeastAmount() == 0 ? View.GONE : View.VISIBLE);
            if (mLeastCost.getVisibility() == View.VISIBLE) {
                String leastCost = String.format(getString(R.string.order_detail_min_pay), NumberUtils.format2(vo.getOriginLeastAmount()));
                mLeastCost.setText(leastCost);
            }

            mTakeoutFee.setVisibility(vo.getOutFee() == 0 ? View.GONE :View.VISIBLE);
            if (mTakeoutFee.getVisibility() == View.VISIBLE ) {
                //外卖费
                String takeOutFee = String.format(getString(R.string.order_detail_takeout_fee), NumberUtils.format2(vo.getOutFee()));
                mTakeoutFee.setText(takeOutFee);
            }

            // The discount is derived, not read. For example, 120.5 original minus 100 final shows
            // 20.5. It is never hidden, so a zero discount still appears.
            String reduce = String.format(getString(R.string.order_detail_discount), NumberUtils.format2(vo.getOriginReceivablesAmount() - vo.getFinalAmount()));
            mReduced.setText(reduce);

            String payed = String.format(getString(R.string.order_detail_payed), NumberUtils.format2(vo.getPaidFee()));
            mPayed.setText(payed);


        }

    }
    //展示菜品
    public void showInstances(Instance[] instanceVOs){
        if (isAdded()) {
            // Old rows are cleared first, so a repeat call does not stack rows. A null or empty
            // array leaves the list empty and the total text unchanged.
            mInstanceContainer.removeAllViews();
            if(instanceVOs == null || instanceVOs.length == 0) {
                return;
            }

            for (Instance vo: instanceVOs){
                // The row is inflated with no parent, so layout params on the row's root element
                // are not applied when it is added.
                View itemView = getActivity().getLayoutInflater().inflate(R.layout.item_order_detail,null);

                TextView name = (TextView) itemView.findViewById(R.id.item_order_detail_name);
                TextView count = (TextView) itemView.findViewById(R.id.item_order_detail_count);
                TextView price = (TextView) itemView.findViewById(R.id.item_order_detail_price);

                name.setText(vo.getName());
                String countStr = String.format(getString(R.string.order_detail_str_01), NumberUtils.formatTrimmedDecimal(vo.getNum()));
                count.setText(countStr);
                price.setText(NumberUtils.format2(vo.getPrice()));

                // For example, price 12 with num 2 adds 24 to `totalPrice` and 2 to `totalCount`.
                // The quantities are doubles and may be fractional.
                totalPrice += vo.getPrice() * vo.getNum();
                totalCount += vo.getNum();

                mInstanceContainer.addView(itemView);
            }
            // The total uses the trimmed decimal format, so a whole count such as 3.0 is formatted
            // without the fraction.
            String total = String.format(getString(R.string.order_detail_total),NumberUtils.formatTrimmedDecimal(totalCount));

            //给一部分字符串着色
            CommonUtils.highlightSpan(total,mTotalCountTxt, R.color.app_primary,getActivity());



        }
    }

    @Override
    public void showOrderDetail(QrOrderDetail detail) {
        // The guard keeps a late response from touching views after the fragment is detached or
        // its view is destroyed. The sections are then filled in order: seat, items, bill.
        if (detail != null && isAdded() && getView() != null) {
            //先显示预定信息
            showSeatInfo(detail.getSeatName(), detail.getPeopleCount(),detail.getOpenTime());

            //显示菜品信息
            showInstances(detail.getInstanceArray());

            //显示账单
            showBill(detail.getServiceBillVO());


        }







    }
}
