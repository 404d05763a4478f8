/*
 * Lists meal templates in a grid with one header row on top. Position 0 is always the header,
 * which opens taste preferences on tap and shows a banner image. Every later position p shows
 * templates.get(p - 1) with its name, menu count, optional cpi text and image, and opens that
 * template's menu list on tap with the current dinerCount, entityId and seatCode.
 */
package com.elnolin.card.presentation.shop.smart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.template.TemplateVo;
import com.elnolin.card.presentation.common.util.HtmlUtils;
import com.elnolin.card.presentation.shop.template.TemplateMenuListActivity;
import com.elnolin.card.presentation.user.preference.TastePreferenceActivity;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.List;

public class SmartOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private List<TemplateVo> templates;
	private String entityId;
	private String seatCode;
	/**
	 * Party size passed to TemplateMenuListActivity. It can be changed after construction through
	 * setDinerCount.
	 */
	private int dinerCount;


	public SmartOrderAdapter(Context context, String entityId, String seatCode, List<TemplateVo> templates, int dinerCount) {
		this.context = context;
		this.templates = templates;
		this.entityId = entityId;
		this.seatCode = seatCode;
		this.dinerCount = dinerCount;
	}

	public void setDinerCount(int dinerCount) {
		this.dinerCount = dinerCount;
	}

	@Override
	public int getItemCount() {
		// The header is always counted, so a null or empty template list still gives one item, and
		// 4 templates give 5.
		return templates == null ? 1 : templates.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// The type depends only on position: 0 is the header and all others are body rows. The
		// enum ordinals serve as the type ids.
		return position == 0 ? ViewType.ITEM_TYPE_HEAD.ordinal() : ViewType.ITEM_TYPE_BODY.ordinal();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == ViewType.ITEM_TYPE_HEAD.ordinal()) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.smart_order_head, parent, false);
			return new HeadViewHolder(view);
		} else if (viewType == ViewType.ITEM_TYPE_BODY.ordinal()) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.smart_order_list_item_1, parent, false);
			return new BodyViewHolder(view);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof HeadViewHolder) {
			HeadViewHolder headHolder = (HeadViewHolder) holder;
			// The header's listener is set again on each bind and only opens the taste preference
			// screen.
			headHolder.tastePrefer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TastePreferenceActivity.start(context);
				}
			});
			InternationalUtils.setImageView(headHolder.headImage, R.drawable.ic_intelligent_banner);
		} else if (holder instanceof BodyViewHolder) {
			BodyViewHolder bodyHolder = (BodyViewHolder) holder;
			// The position is shifted by one to skip the header, so position 3 shows
			// templates.get(2).
			final TemplateVo template = templates.get(position - 1);
			bodyHolder.title.setText(template.getTemplateName());
			String countHtml = context.getString(R.string.smart_list_str_01, template.getMenuCount());
			bodyHolder.count.setText(Html.fromHtml("" + countHtml));
			// When cpi is -1, the cpi view is cleared for this row.
			if (template.getCpi() != -1) {
				// The stored cpi is divided by 100 before formatFloat is called with 2, so a value
				// of 1250 is formatted from 12.5f.
				String cpiHtml = context.getString(R.string.smart_list_str_02, NumberUtils.formatFloat(template.getCpi() / 100f, 2));
				CurrencyUtils.setSymbol(entityId, bodyHolder.cpi, HtmlUtils.fromHtml("" + cpiHtml));
			} else {
				// Holders are reused, so without clearing, a row could keep the cpi text of the
				// template it showed before.
				bodyHolder.cpi.setText("");
			}

			// The requested image size comes from the view's own layout params width and height,
			// as set in the item layout.
			ViewGroup.LayoutParams params = bodyHolder.image.getLayoutParams();
			ImageUtils.loadResizedImage(bodyHolder.image, template.getTemplateImg(), params.width, params.height);
			bodyHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// dinerCount is read when the row is tapped, not when it is bound, so a later
					// setDinerCount takes effect on the next tap without rebinding.
					TemplateMenuListActivity.start(context, dinerCount, template.getShopTemplateId(), template.getTemplateName(), template.getTemplateImg(), entityId, seatCode);
				}
			});
		}
	}

	public static class HeadViewHolder extends RecyclerView.ViewHolder {
		TextView tastePrefer;
		ImageView headImage;

		public HeadViewHolder(View view) {
			super(view);
			tastePrefer = (TextView) view.findViewById(R.id.smart_order_head_taste_prefer_set);
			headImage = (ImageView) view.findViewById(R.id.smart_order_head_img_01);
		}
	}

	public static class BodyViewHolder extends RecyclerView.ViewHolder {
		SimpleDraweeView image;
		TextView title;
		TextView count;
		TextView cpi;

		public BodyViewHolder(View view) {
			super(view);
			image = (SimpleDraweeView) view.findViewById(R.id.smart_order_list_item_img);
			title = (TextView) view.findViewById(R.id.smart_order_list_item_title);
			count = (TextView) view.findViewById(R.id.smart_order_list_item_count);
			cpi = (TextView) view.findViewById(R.id.smart_order_list_item_cpi);
		}
	}

	/**
	 * Only the ordinals of these constants are used, as view type ids, both when the type is
	 * chosen and when the holder is created.
	 */
	private enum ViewType {
		ITEM_TYPE_HEAD,
		ITEM_TYPE_BODY
	}
}
