/*
 * Renders taste preferences as a sectioned grid in which each section index has a title in
 * titleMap, a child count in countMap and a list of AcridVo or LabelVo items in itemMap.
 * getGroupCount and getChildCount report the section and item counts. The title string picks the
 * header style (un-prefer, acrid, prefer, or a plain section title) and whether body items show
 * chili icons or a text label. Header add/modify buttons post a TastePreferenceEvent on the bus,
 * while body item clicks go to the OnTasteClickListener. readOnly hides the dividers and the
 * buttons.
 */
package com.elnolin.card.presentation.user.preference.taste;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.user.AcridVo;
import com.elnolin.card.data.entity.user.LabelVo;
import com.elnolin.card.event.TastePreferenceEvent;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.presentation.common.widget.SectionGridAdapter;
import com.elnolin.card.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;


public class TastePreferenceAdapter extends SectionGridAdapter<RecyclerView.ViewHolder> {

    /**
     * Used at bind time for resource strings, colours and drawables, and to build the chili
     * ImageViews and level TextViews.
     */
    private Context context;
    /**
     * Read only in the fallback header branch: true shows the titleMap text in the section layout,
     * false hides that layout.
     */
    private boolean showSections;
    private boolean expanded;
    /**
     * Returned unchanged by getGroupCount, so it sets how many section indexes the maps are asked
     * about.
     */
    private int itemCount;
    /**
     * Child count per section index; the header button also reads it at position + 1 to choose
     * between add and modify.
     */
    private HashMap<Integer, Integer> countMap;
    /**
     * Section titles; they are compared with resource strings to choose both the header style and
     * the body item kind.
     */
    private HashMap<Integer, String> titleMap;
    /**
     * Raw lists per section; items are cast to AcridVo when the title equals R.string.acrid_level
     * and to LabelVo otherwise, so a list of the other type throws ClassCastException.
     */
    private HashMap<Integer, List> itemMap;

    private boolean readOnly;
    /**
     * Pixel width computed once in the constructor and applied to both the acrid container and the
     * label of every new BodyViewHolder.
     */
    private int acridWidth;
    /**
     * Called from every body item click, so it has to be set before any item can be clicked.
     */
    private OnTasteClickListener listener;

    /**
     * Nothing is refreshed here; the flag only affects headers bound afterwards.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setOnTasteClickListener(OnTasteClickListener listener) {
        this.listener = listener;
    }

    /**
     * groupPosition and position are the section and item indexes captured when the clicked view
     * was last bound.
     */
    public interface OnTasteClickListener {

        void onAcridClick(View view, int groupPosition, int position);

        void onLabelClick(View view, int groupPosition, int position);
    }

    /**
     * Delegates with expanded set to false.
     */
    public TastePreferenceAdapter(Context context, boolean showSections,
                                  int itemCount,
                                  HashMap<Integer, Integer> countMap,
                                  HashMap<Integer, String> titleMap,
                                  HashMap<Integer, List> itemMap) {
        this(context, showSections, false, itemCount, countMap, titleMap, itemMap);
    }

    public TastePreferenceAdapter(Context context, boolean showSections, boolean expanded,
                                  int itemCount,
                                  HashMap<Integer, Integer> countMap,
                                  HashMap<Integer, String> titleMap,
                                  HashMap<Integer, List> itemMap) {
        this.context = context;
        this.showSections = showSections;
        this.expanded = expanded;
        this.itemCount = itemCount;
        this.countMap = countMap;
        this.titleMap = titleMap;
        this.itemMap = itemMap;
        // Runs after the assignments because it reads context.
        initWidths();
    }

    /**
     * For example, on a 1080 px wide screen where dpToPx(90) returns 270, each item is (1080 -
     * 270) / 3 = 270 px wide.
     */
    private void initWidths() {
        // each item takes a third of the screen width less 90 dp
        acridWidth = (CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, 90.0F)) / 3;
    }

    @Override
    public int getGroupCount() {
        return itemCount;
    }

    @Override
    public int getChildCount(int section) {
        // Unboxes the Integer from countMap, so every section index needs an entry or a
        // NullPointerException follows.
        return locateItem(section);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            // Calling equals on the resource string means a section with no title does not throw;
            // it falls through to the plain section branch.
            if (context.getResources().getString(R.string.taste_un_prefer_key).equals(titleMap.get(position))) {
                // 不能吃
                ((HeaderViewHolder) holder).divider.setVisibility(View.GONE);
                ((HeaderViewHolder) holder).container.setVisibility(View.VISIBLE);
                ((HeaderViewHolder) holder).titleText.setText(context.getResources().getString(R.string.taste_un_prefer_key));
                ((HeaderViewHolder) holder).descText.setText(context.getResources().getString(R.string.taste_un_prefer_guide_txt));
                // The button state comes from the next section's count, so a header at index n
                // reflects the items in section n + 1.
                bindModifyButton(holder, position + 1, false);
            } else if (context.getResources().getString(R.string.taste_acrid_key).equals(titleMap.get(position))) {
                // 辣度
                ((HeaderViewHolder) holder).divider.setVisibility(readOnly ? View.GONE : View.VISIBLE);
                ((HeaderViewHolder) holder).container.setVisibility(View.VISIBLE);
                ((HeaderViewHolder) holder).titleText.setText(context.getResources().getString(R.string.taste_acrid_key));
                ((HeaderViewHolder) holder).descText.setText(context.getResources().getString(R.string.taste_prefer_acrid_txt));
                ((HeaderViewHolder) holder).operatorText.setVisibility(View.GONE);
            } else if (context.getResources().getString(R.string.taste_prefer_key).equals(titleMap.get(position))) {
                // 喜欢的口味
                ((HeaderViewHolder) holder).divider.setVisibility(readOnly ? View.GONE : View.VISIBLE);
                ((HeaderViewHolder) holder).container.setVisibility(View.VISIBLE);
                ((HeaderViewHolder) holder).titleText.setText(context.getResources().getString(R.string.taste_prefer_key));
                ((HeaderViewHolder) holder).descText.setText(context.getResources().getString(R.string.taste_prefer_guide_txt));
                bindModifyButton(holder, position + 1, true);
            } else {
                ((HeaderViewHolder) holder).container.setVisibility(View.GONE);
                if (showSections) {
                    ((HeaderViewHolder) holder).sectionLayout.setVisibility(View.VISIBLE);
                    ((HeaderViewHolder) holder).sectionTitleText.setVisibility(View.VISIBLE);
                    ((HeaderViewHolder) holder).sectionTitleText.setText(titleMap.get(position));
                } else {
                    ((HeaderViewHolder) holder).sectionLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * With readOnly set, the button is hidden and gets no listener; otherwise its text, icon and
     * click target are set on every bind.
     */
    private void bindModifyButton(RecyclerView.ViewHolder holder, int position, final boolean prefer) {
        if (readOnly) {
            ((HeaderViewHolder) holder).operatorText.setVisibility(View.GONE);
        } else {
            ((HeaderViewHolder) holder).operatorText.setVisibility(View.VISIBLE);
            // For example, a count of 2 shows preferences_modify with ic_edit_red, and a count of
            // 0 shows preferences_add with ic_plus2.
            if (countMap.get(position) > 0) {
                // 编辑
                ((HeaderViewHolder) holder).operatorText.setText(context.getString(R.string.preferences_modify));
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_edit_red);
                ((HeaderViewHolder) holder).operatorText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                // 添加
                ((HeaderViewHolder) holder).operatorText.setText(context.getString(R.string.preferences_add));
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_plus2);
                ((HeaderViewHolder) holder).operatorText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            ((HeaderViewHolder) holder).operatorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击添加或编辑后，跳转到口味修改界面
                    // 这里有两种情况 : 一、喜欢的口味， 二、不能吃的口味
                    // 由prefer这个参数来区分，prefer=true是编辑或添加喜欢的口味
                    // prefer=false是编辑或添加不能吃的口味
                    if (prefer) {
                        // The event names the fragment and the section key; whatever subscribes on
                        // the bus acts on it.
                        BusProvider.getBus().post(new TastePreferenceEvent(
                                "TasteModificationFragment", "SECTION_TASTE_CAN"));
                    } else {
                        BusProvider.getBus().post(new TastePreferenceEvent(
                                "TasteModificationFragment", "SECTION_TASTE_CAN_NOT"));
                    }

                }
            });
        }
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, final int groupPosition, final int position, int offset) {
        if (holder instanceof BodyViewHolder) {
            // The body branch is chosen with R.string.acrid_level, a different string resource
            // from the one used for the acrid header.
            if (context.getString(R.string.acrid_level).equals(titleMap.get(groupPosition))) {
                // 辣度
                ((BodyViewHolder) holder).labelText.setVisibility(View.GONE);
                ((BodyViewHolder) holder).acridContainer.removeAllViews();
                ((BodyViewHolder) holder).acridContainer.setVisibility(View.VISIBLE);
                AcridVo vo = (AcridVo) itemMap.get(groupPosition).get(position);
                int level = vo.getAcridLevel();
                // For example, level 3 adds three 12 dp chili icons and then the level text; a
                // level of 0 or less adds only the text.
                for (int i = 0; i < level; i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(R.drawable.ic_chili);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPx(context, 12.0F), CommonUtils.dpToPx(context, 12.0F)));
                    ((BodyViewHolder) holder).acridContainer.addView(imageView);
                }
                TextView textView = new TextView(context);
                textView.setText(vo.getAcridLevelString());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setPadding(CommonUtils.dpToPx(context, 4.0F), 0, 0, 0);
                ((BodyViewHolder) holder).acridContainer.addView(textView);
                // Selection picks both the text colour and the background: white on the selected
                // drawable, or white30transparent on the default one.
                boolean selected = vo.getIsSelected() == AcridVo.SELECTED;
                if (selected) {
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    ((BodyViewHolder) holder).acridContainer.setBackgroundResource(R.drawable.bg_prefer_item_selected);
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.white30transparent));
                    ((BodyViewHolder) holder).acridContainer.setBackgroundResource(R.drawable.bg_prefer_item_default);
                }
                ((BodyViewHolder) holder).acridContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAcridClick(v, groupPosition, position);
                    }
                });
            } else {
                // 普通标签
                ((BodyViewHolder) holder).acridContainer.setVisibility(View.GONE);
                ((BodyViewHolder) holder).labelText.setVisibility(View.VISIBLE);
                LabelVo vo = (LabelVo) itemMap.get(groupPosition).get(position);
                ((BodyViewHolder) holder).labelText.setText(vo.getLabelName());
                boolean selected = vo.getIsSelected() == LabelVo.SELECTED;
                if (selected) {
                    ((BodyViewHolder) holder).labelText.setBackgroundResource(R.drawable.bg_prefer_item_selected);
                    ((BodyViewHolder) holder).labelText.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    ((BodyViewHolder) holder).labelText.setTextColor(context.getResources().getColor(R.color.white30transparent));
                    ((BodyViewHolder) holder).labelText.setBackgroundResource(R.drawable.bg_prefer_item_default);
                }
                ((BodyViewHolder) holder).labelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLabelClick(v, groupPosition, position);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // -2 is a section header, every other type is a body item
        switch (viewType) {
            // Case -1 falls through to default, so it and any other type inflate a body item.
            case -2:
                View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.taste_prefer_list_item_header, viewGroup, false);
                return new HeaderViewHolder(headerView);
            case -1:
            default:
                View bodyView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.taste_prefer_list_item_body, viewGroup, false);
                return new BodyViewHolder(bodyView);
        }
    }

    /**
     * Same lookup as getChildCount.
     */
    private int locateItem(int position) {
        return countMap.get(position);
    }

    /**
     * Non-static so adjustWidths can read the outer acridWidth, which the constructor has already
     * set.
     */
    class BodyViewHolder extends RecyclerView.ViewHolder {

        TextView labelText;
        LinearLayout acridContainer;

        public BodyViewHolder(View itemView) {
            super(itemView);
            labelText = (TextView) itemView.findViewById(R.id.taste_prefer_list_item_body_content);
            acridContainer = (LinearLayout) itemView.findViewById(R.id.taste_prefer_acrid_container);
            adjustWidths();
        }

        /**
         * Casts to RelativeLayout.LayoutParams, so the body layout must place both views directly
         * in a RelativeLayout.
         */
        private void adjustWidths() {
            RelativeLayout.LayoutParams cParams = (RelativeLayout.LayoutParams) acridContainer.getLayoutParams();
            cParams.width = acridWidth;
            acridContainer.setLayoutParams(cParams);
            RelativeLayout.LayoutParams bParams = (RelativeLayout.LayoutParams) labelText.getLayoutParams();
            bParams.width = acridWidth;
            labelText.setLayoutParams(bParams);
        }
    }

    /**
     * Holds the styled header views and the plain section title together; binding toggles which of
     * them is visible.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        View divider;

        RelativeLayout container;
        TextView titleText;
        TextView descText;
        TextView operatorText;

        LinearLayout sectionLayout;
        TextView sectionTitleText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.header_divider);
            container = (RelativeLayout) itemView.findViewById(R.id.taste_prefer_or_not_container);
            titleText = (TextView) itemView.findViewById(R.id.taste_prefer_list_head_txt_title);
            operatorText = (TextView) itemView.findViewById(R.id.taste_prefer_list_head_txt_operator);
            descText = (TextView) itemView.findViewById(R.id.taste_prefer_list_head_txt_desc);
            sectionLayout = (LinearLayout) itemView.findViewById(R.id.taste_prefer_list_item_section_head_title_lay);
            sectionTitleText = (TextView) itemView.findViewById(R.id.taste_prefer_list_item_section_head_title);
        }
    }
}
