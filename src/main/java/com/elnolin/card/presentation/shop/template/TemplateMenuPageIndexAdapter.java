/*
 * Binds a strip of page-index buttons to a list of MenuDetailPageIndexVo and reports taps to an
 * optional listener. Unselected entries show a 1-based number styled by their state, while
 * selected entries show an icon instead. Both views report the position the row was bound with.
 */
package com.elnolin.card.presentation.shop.template;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.template.MenuDetailPageIndexVo;

import java.util.List;

public class TemplateMenuPageIndexAdapter extends RecyclerView.Adapter {
    private List<MenuDetailPageIndexVo> pageIndexes;
    private Context context;

    public interface OnPageIndexClickListener {
        void onPageIndexClick(View view, int position);
    }

    //构造函数
    public TemplateMenuPageIndexAdapter(List<MenuDetailPageIndexVo> pageIndexes, Context context) {
        // With no listener, taps are ignored.
        this(pageIndexes, null, context);
    }

    private OnPageIndexClickListener listener;

    public TemplateMenuPageIndexAdapter(List<MenuDetailPageIndexVo> pageIndexes, OnPageIndexClickListener listener, Context context) {
        this.pageIndexes = pageIndexes;
        this.listener = listener;
        this.context = context;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPageIndexHolder(parent, viewType);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPageIndex((PageIndexViewHolder) holder, position);
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // A null list shows no buttons.
        return pageIndexes == null ? 0 : pageIndexes.size();
    }

    public PageIndexViewHolder createPageIndexHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_menu_page_index, parent, false);
        return new PageIndexViewHolder(v);
    }

    public void bindPageIndex(PageIndexViewHolder holder, final int position) {
        MenuDetailPageIndexVo vo = pageIndexes.get(position);
        // Unselected entries show their 1-based number, so position 0 shows 1. Only the
        // INDEX_DEFAULT and INDEX_CURRENT states set a background and text colour here.
        if (!vo.isSelected()) {
            holder.pageImage.setVisibility(View.GONE);
            holder.pageText.setVisibility(View.VISIBLE);
            holder.pageText.setText(position + 1 + "");
            // The state is stored as an int and compared with enum ordinals, so it depends on the
            // enum's declaration order.
            if(vo.getState() == MenuDetailPageIndexVo.PageIndexState.INDEX_DEFAULT.ordinal()) {
                holder.pageText.setBackgroundResource(R.drawable.shape_template_menu_page_index_default);
                holder.pageText.setTextColor(context.getResources().getColor(R.color.white50cap));
            }else if(vo.getState() == MenuDetailPageIndexVo.PageIndexState.INDEX_CURRENT.ordinal()) {
                holder.pageText.setBackgroundResource(R.drawable.shape_template_menu_page_index_selected);
                holder.pageText.setTextColor(context.getResources().getColor(R.color.instance_red_status_bg));
            }
        } else {
            if (vo.isSelected()) {
                // Selected entries swap the number for the selected icon.
                holder.pageImage.setVisibility(View.VISIBLE);
                holder.pageText.setVisibility(View.GONE);
                holder.pageImage.setImageResource(R.drawable.icon_index_selected_normal);
            }
        }
        // Both views get a listener on every bind because only one of them is visible at a time;
        // each captures the position from this bind.
        holder.pageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPageIndexClick(view, position);
                }
            }
        });

        holder.pageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPageIndexClick(view, position);
                }
            }
        });
    }

    public class PageIndexViewHolder extends RecyclerView.ViewHolder {
        ImageView pageImage;
        TextView pageText;

        public PageIndexViewHolder(View itemView) {
            super(itemView);
            pageImage = (ImageView) itemView.findViewById(R.id.item_template_menu_page_img);
            pageText = (TextView) itemView.findViewById(R.id.item_template_menu_page_txt);
        }
    }
}
