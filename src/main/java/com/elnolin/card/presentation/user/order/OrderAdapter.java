/*
 * Shows a fragment's order list in a RecyclerView, with one extra row at the end for the load-more
 * footer. Each position before the last binds an OrderVo through OrderViewHolder, which fills in
 * shop, status, time, seat or order code and amount, then decides which of the comment, invoice
 * and payback actions are visible and what they open. The footer row shows whatever LoadMoreStatus
 * was last passed to setLoadingState. The owning fragment supplies the context, resources and
 * fragment manager. setOrders replaces the list wholesale, and callers notify the adapter
 * themselves.
 */
package com.elnolin.card.presentation.user.order;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.Comment;
import com.elnolin.card.data.entity.order.OrderVo;
import com.elnolin.card.presentation.common.widget.swiperefresh.FooterViewHolder;
import com.elnolin.card.presentation.common.widget.swiperefresh.LoadMoreStatus;
import com.elnolin.card.presentation.shop.evaluation.EvaluationActivity;
import com.elnolin.card.presentation.shop.invoice.InvoiceDialog;
import com.elnolin.card.presentation.shop.order.detail.OrderHistoryDetailActivity;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_ITEM = 1;
  private static final int TYPE_FOOTER = 2;

  /**
   * May be null, in which case getItemCount reports only the footer row.
   */
  private List<OrderVo> orders;
  private Fragment fragment;
  private LoadMoreStatus loadingState;

  public OrderAdapter(Fragment fragment, List<OrderVo> orders) {
    this.fragment = fragment;
    this.orders = orders;
  }

  /**
   * Does not notify the RecyclerView, so OrderFragment calls notifyDataSetChanged right after.
   */
  public void setOrders(List<OrderVo> orders) {
    this.orders = orders;
  }

  public void setLoadingState(LoadMoreStatus state) {
    loadingState = state;
    // Only the last position, the footer, is redrawn with the new state.
    notifyItemChanged(getItemCount() - 1);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // An unknown viewType would leave holder null, but getItemViewType returns only the two known
    // types.
    RecyclerView.ViewHolder holder = null;
    switch (viewType) {
      case TYPE_ITEM:
        holder = new OrderViewHolder(LayoutInflater.from(fragment.getActivity()).inflate(
                R.layout.item_order_list, parent, false));
        break;
      case TYPE_FOOTER:
        holder = new FooterViewHolder(LayoutInflater.from(fragment.getActivity()).inflate(
                R.layout.loading_more, parent, false));
        break;
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof OrderViewHolder) {
      // Positions that reach here lie before the footer, so they index orders directly, and a null
      // entry is skipped without binding.
      OrderVo order = orders.get(position);
      if (order != null) {
        ((OrderViewHolder) holder).bind(order);
      }
    } else if (holder instanceof FooterViewHolder) {
      ((FooterViewHolder) holder).setStatus(loadingState);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // The last position is the footer. With 3 orders
    // the count is 4 and position 3 is the footer.
    return (position != getItemCount() - 1) ? TYPE_ITEM : TYPE_FOOTER;
  }

  @Override
  public int getItemCount() {
    // The extra row is the footer, which is present even when orders is null or empty.
    return orders == null ? 1 : orders.size() + 1;
  }

  class OrderViewHolder extends RecyclerView.ViewHolder {

    View itemContainer;
    View commentContainer;
    TextView titleView;
    SimpleDraweeView iconView;
    TextView statusView;
    TextView dinnerTimeView;
    TextView deskTypeTipView;
    TextView countView;
    TextView deskTypeView;
    TextView paybackButton;
    TextView commentButton;
    TextView invoiceButton;

    public OrderViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.item_order_list_title);
      statusView = (TextView) itemView.findViewById(R.id.item_oder_list_status);
      dinnerTimeView = (TextView) itemView.findViewById(R.id.item_oder_list_dinner_time);
      countView = (TextView) itemView.findViewById(R.id.item_order_list_count);
      commentButton = (TextView) itemView.findViewById(R.id.order_comment_btn);
      invoiceButton = (TextView) itemView.findViewById(R.id.order_invoice_btn);
      deskTypeView = (TextView) itemView.findViewById(R.id.item_order_list_desk_type);
      deskTypeTipView = (TextView) itemView.findViewById(R.id.item_order_list_desk_type_tip);
      commentContainer = itemView.findViewById(R.id.order_comment_container);
      itemContainer = itemView.findViewById(R.id.order_item_container);
      iconView = (SimpleDraweeView) itemView.findViewById(R.id.item_oder_list_icon_tip);
      paybackButton = (TextView) itemView.findViewById(R.id.order_payback_btn);
    }

    public void bind(final OrderVo order) {
      titleView.setText(order.getShopName());
      statusView.setText(order.getOrderStatusDesc());
      dinnerTimeView.setText(order.getStartTime());
      iconView.setImageURI(order.getShopLogo());

      // A seat name selects the table icon and the seat label. Without one, the row shows the
      // order icon, the order-code label and outId instead.
      if (order.getSeatName() != null) {
        deskTypeView.setText(order.getSeatName());
        deskTypeTipView.setText(R.string.order_adapter_seat_name);
        Drawable drawables = fragment.getResources().getDrawable(R.drawable.table_icon);
        deskTypeTipView
                .setCompoundDrawablesWithIntrinsicBounds(drawables, null, null, null);
      } else {
        Drawable drawables = fragment.getResources().getDrawable(R.drawable.order_icon);
        deskTypeTipView
                .setCompoundDrawablesWithIntrinsicBounds(drawables, null, null, null);
        deskTypeTipView.setText(R.string.order_adapter_order_code);
        deskTypeView.setText(order.getOutId());
      }
      // totalFee is divided by 100 before formatting, so 1234 becomes 12.34 before
      // NumberUtils.format2 and the currency mark are applied.
      Double totalFee = order.getTotalFee() / 100d;
      CurrencyUtils.setSymbol(order.getEntityId(), countView,
              fragment.getString(R.string.currency_unit_mark) + NumberUtils.format2(totalFee));

      // The comment button needs the order not yet commented and an allowed orderType and
      // orderStatus pair: type 1 with status 5 or 8 (this in-restaurant check is a subset of the
      // takeout one), or type 0 with status 7, 8 or 10.
      boolean isComminicableInRestaruant = (order.getOrderType() == 1
              && (order.getOrderStatus() == 8));
      boolean isComminicableTakeout =
              (order.getOrderType() == 1 && (order.getOrderStatus() == 5 || order.getOrderStatus() == 8));
      boolean isCommonicableTakeYourOwn = (order.getOrderType() == 0 && (order.getOrderStatus() == 7
              || order.getOrderStatus() == 8 || order.getOrderStatus() == 10));
      boolean isShowCommentBtn = (!order.isAlreadyCommented()
              && (isComminicableInRestaruant || isComminicableTakeout || isCommonicableTakeYourOwn));
      // The action row is shown if any action could apply: e-invoicing allowed, expenseStatus
      // other than -1, or the comment button. The payback button is hidden further down in every
      // case.
      boolean isShowCommentContainer =
              order.isCanPrintEInvoice() || (order.getExpenseStatus() != -1) || isShowCommentBtn;
      if (isShowCommentContainer) {
        commentContainer.setVisibility(View.VISIBLE);
      } else {
        commentContainer.setVisibility(View.GONE);
      }
      if (isShowCommentBtn) {
        commentButton.setVisibility(View.VISIBLE);
        // The listener is set again on each bind, so a recycled row opens the order it now shows.
        commentButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            // A fresh Comment marked as not yet commented is handed to EvaluationActivity along
            // with the order and entity ids.
            Comment comment = new Comment();
            comment.setAlreadyCommented(false);

            comment.setWaiterOrderExit(false);
            EvaluationActivity
                    .startFromFragment(fragment, order.getOrderId(), order.getEntityId(), comment,
                            true, 1);
          }
        });
      } else {
        commentButton.setVisibility(View.GONE);
      }
      // 消费发票状态：未打印、开票中、已开票
      switch (order.getInvoiceStates()) {
        // States 0 and 2 offer the invoice dialog when e-invoicing is allowed, and hide the button
        // otherwise. States 1 and 3 show a non-clickable label. Any other value leaves the button
        // untouched.
        case 0:
        case 2:
          /**
           * 此处，判断是否允许开具e发票字段，如果为true，则进行开具电子发票的显示需要
           */
          if (order.isCanPrintEInvoice()) {
            setInvoiceButton(true, fragment.getString(R.string.want_invoice));
            invoiceButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The dialog is shown through the owning fragment's manager under the tag
                // InvoiceDialog.
                InvoiceDialog.newInstance(order.getOrderId(), order.getEntityId(), order.isEnterpriseCardPay()).show(fragment.getFragmentManager(), "InvoiceDialog");
              }
            });
          } else {
            // Empty text hides the button, as setInvoiceButton does for any empty label.
            setInvoiceButton(false, "");
          }
          break;
        case 1:
          setInvoiceButton(false, fragment.getString(R.string.doing_invoice));
          break;
        case 3:
          setInvoiceButton(false, fragment.getString(R.string.already_invoice));
          break;
      }

      paybackButton.setVisibility(View.GONE);

      // Tapping the row opens the order detail, with orderType passed as a string.
      itemContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          OrderHistoryDetailActivity
                  .start(fragment.getActivity(), order.getEntityId(), order.getShopName(),
                          order.getOrderId(), order.getOrderType() + "", order.isEnterpriseCardPay(), order.getExpenseStatus());
        }
      });
    }

    /**
     * Visibility follows the text, not enable, so states 1 and 3 show a visible label that is not
     * clickable.
     */
    public void setInvoiceButton(boolean enable, String text) {
      invoiceButton.setText(text);
      invoiceButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
      invoiceButton.setClickable(enable);
    }
  }

}
