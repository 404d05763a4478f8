/*
 * Shows the chosen condition values as a horizontal row of chips, each with a delete icon. The
 * list is the one owned by SearchConditionLayout, so removals here change the layout's selection
 * directly. Each removal is followed by the layout's notifyConditionsChanged to push the change
 * out.
 */
package com.elnolin.card.presentation.common.widget.findshops.searchcondition;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.SearchConditionVo;

import java.util.List;

public class SelectedConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

  private List<SearchConditionVo.TypeContent> selectedList;
  private Context context;
  private SearchConditionLayout layout;

  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_selected_condition_text)
    TextView mTextTV;

    @BindView(R.id.item_selected_condition_del)
    ImageView mDelIV;

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public SelectedConditionAdapter(Context context, SearchConditionLayout layout, List<SearchConditionVo.TypeContent> selectedList) {
    this.selectedList = selectedList;
    this.context = context;
    this.layout = layout;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_selected_condition, parent,
        false);
    ItemViewHolder holder = new ItemViewHolder(view);
    holder.mDelIV.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position comes from the icon's tag, set at bind time, not from the holder. For
        // example, deleting the chip at tag 1 of three unchecks that value, removes it to leave
        // two, and asks the layout to refresh, which rebinds the chips and their tags.
        int position = (int) v.getTag();
        selectedList.get(position).setChecked(false);
        selectedList.remove(position);
        layout.notifyConditionsChanged();
      }
    });
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItemViewHolder((ItemViewHolder) holder, position);
  }

  public void bindItemViewHolder(ItemViewHolder holder, int position) {
    SearchConditionVo.TypeContent content = selectedList.get(position);
    holder.mTextTV.setText(content.getName());
    holder.mDelIV.setTag(position);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return selectedList == null ? 0 : selectedList.size();
  }
}
