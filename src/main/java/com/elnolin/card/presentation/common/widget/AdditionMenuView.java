/*
 * Builds one add-on dish row whose quantity stays between 0 and 99. The constructor only stores
 * settings. bindMenuItem inflates the row, fills in the name and price (struck through when sold
 * out), wires the plus and minus buttons and adds the row to this layout. The buttons and the
 * initial bind all go through updateCount, which refreshes the count label and notifies the
 * CountChangeListener. Set the listener before bindMenuItem if it must receive the starting count,
 * because the bind itself reports that count.
 */
package com.elnolin.card.presentation.common.widget;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.AdditionMenuVo;
import com.elnolin.card.presentation.common.span.SpannableText;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;

/**
 * 加点菜列表子项
 */

public class AdditionMenuView extends RelativeLayout {

	private int count = 0;
	private Activity activity;
	private String currencyUnit;
	private boolean hideDivider;

	private TextView countTextView;
	private CountChangeListener countChangeListener;

	public AdditionMenuView(Activity activity, String currencyUnit, boolean hideDivider, int count) {
		super(activity);
		this.activity = activity;
		this.currencyUnit = currencyUnit;
		this.hideDivider = hideDivider;
		this.count = count;
	}

	/**
	 * A null menuVo only logs and adds nothing. Each call inflates and adds a new row, and
	 * countTextView then refers to the newest row's label.
	 */
	public void bindMenuItem(final AdditionMenuVo menuVo) {
		if (menuVo == null) {
			Logger.e("addition menu vo is null");
			return;
		}

		View mainView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_menu_item_detail_addition, null);
		TextView nameTextView = (TextView) mainView.findViewById(R.id.addition_name);
		TextView priceTextView = (TextView) mainView.findViewById(R.id.addition_price);
		LinearLayout rightLayout =(LinearLayout) mainView.findViewById(R.id.addition_right_layout);
		LinearLayout soldOutLayout = (LinearLayout) mainView.findViewById(R.id.addition_right_sold_out);
		countTextView = (TextView) mainView.findViewById(R.id.count_text);

		// A sold-out item hides the right-hand layout, shows the sold-out layout and strikes
		// through the whole name and the whole formatted price, since each span runs from 0 to the
		// text length.
		if (menuVo.isSoldOut()){
			rightLayout.setVisibility(GONE);
			soldOutLayout.setVisibility(VISIBLE);
			SpannableString spannableString = new SpannableString(menuVo.getMenuName());
			spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			nameTextView.setText(spannableString);
			String text = String.format(getResources().getString(R.string.addition_item_price), NumberUtils.format2(menuVo.getMenuPrice()));
			SpannableText spanStr = new SpannableText(text);
			spanStr.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			CurrencyUtils.setSymbol(currencyUnit, priceTextView, spanStr);
		}else {
			rightLayout.setVisibility(VISIBLE);
			soldOutLayout.setVisibility(GONE);
			nameTextView.setText(menuVo.getMenuName());
			CurrencyUtils.setSymbol(currencyUnit, priceTextView,
					String.format(getResources()
							.getString(R.string.addition_item_price), NumberUtils.format2(menuVo.getMenuPrice())));
		}

		mainView.findViewById(R.id.add_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The limit is checked before incrementing. At 98 a tap gives 99; at 99 a tap only
				// shows the maximum toast and count stays 99.
				if (count >= 99) {
					ToastUtils.show(activity.getString(R.string.addition_count_biggest));
				} else {
					updateCount(++count, menuVo);
				}
			}
		});

		mainView.findViewById(R.id.subtract_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// This mirrors the add check. At 1 a tap gives 0; at 0 the minimum toast appears
				// and nothing is reported.
				if (count <= 0) {
					ToastUtils.show(activity.getString(R.string.addition_count_smallest));
				} else {
					updateCount(--count, menuVo);
				}
			}
		});

		if (hideDivider) {
			mainView.findViewById(R.id.divider_line).setVisibility(GONE);
		}

		// 更新count
		if (count < 0 || count > 99) {
			// An out-of-range starting value such as 120 or -3 is logged and replaced with 0
			// before the first display.
			Logger.e("default mCount: " + count + " is not in 0-99");
			count = 0;
		}
		// This reports the starting count, so a listener that is already set sees, for example, 5
		// before any tap.
		updateCount(count, menuVo);

		addView(mainView);
	}

	/**
	 * 设置count改变时候的监听器
	 * @param countChangeListener 监听器
     */
	public void setCountChangeListener(CountChangeListener countChangeListener) {
		this.countChangeListener = countChangeListener;
	}

	/**
	 * Numbers outside 0 to 99 are logged and get no display or callback. Otherwise the count
	 * string resource is formatted, set on the newest row's label and passed to the listener if
	 * one is set.
	 */
	private void updateCount(int number, AdditionMenuVo menuVo) {
		if (number < 0 || number > 99) {
			Logger.e("number: " + number + " is not in 0-99");
			return;
		}

		String addition = String.format(getResources().getString(R.string.addition_item_count), number);
		countTextView.setText(addition);
		if (countChangeListener != null) {
			countChangeListener.onCountChanged(menuVo, number);
		}
	}

	/**
	 * item选中的计数更新回调
	 */
	public interface CountChangeListener{
		/**
		 * Item选择数量发生改变时候的回调函数
		 * @param additionMenuVo 对应的加点菜
		 * @param count 当前数量
         */
		void onCountChanged(AdditionMenuVo additionMenuVo, int count);
	}
}
