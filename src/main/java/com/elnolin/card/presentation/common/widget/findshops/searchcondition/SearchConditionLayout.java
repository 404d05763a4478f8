/*
 * A vertical bar of search-condition controls: a top row of toggle items that open a shared
 * condition popup, and a bottom row that lists the chosen condition values with a clear-all
 * button. setConditions must be called before use, because it builds the selected list, the popup
 * manager and the top items, and notifyConditionsChanged reads the conditions list it stores.
 * selectedTypes is shared by reference with SelectedConditionAdapter. Every change to the chosen
 * values ends in notifyConditionsChanged, which pushes the list into each non-activity condition,
 * shows or hides the bottom row and tells the update listener.
 */
package com.elnolin.card.presentation.common.widget.findshops.searchcondition;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.SearchConditionVo;
import com.elnolin.card.presentation.common.recyclerview.LinearOffsetsItemDecoration;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchConditionLayout extends LinearLayout {
  private Context context;
  private List<SearchConditionVo> conditions;
  private ConditionPopManager popManager;
  private List<SearchConditionTopItem> topItems;

  @BindView(R.id.search_condition_top_container)
  LinearLayout mTopContainer;

  @BindView(R.id.search_condition_bottom_container)
  LinearLayout mBottomContainer;

  @BindView(R.id.search_condition_bottom_recycler_view)
  RecyclerView mBottomRecyclerView;

  @BindView(R.id.search_condition_bottom_delete)
  ImageView mBottomDeleteIV;

  private SelectedConditionAdapter selectedAdapter;
  private List<SearchConditionVo.TypeContent> selectedTypes;

  private OnUpdateListener updateListener;

  public interface OnUpdateListener {
    void onUpdate();
  }

  public SearchConditionLayout(Context context) {
    this(context, null);
  }

  public SearchConditionLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * 初始化
   *
   * @param context 上下文
   */
  private void init(Context context) {
    saveContext(context);
    initView();
  }

  private void saveContext(Context context) {
    this.context = context;
  }

  private void initView() {
    setOrientation(VERTICAL);
    // The layout is inflated into this view itself, so the bound fields are looked up within it.
    ButterKnife.bind(LayoutInflater.from(context)
        .inflate(R.layout.layout_search_condition, this), this);
    setBackgroundResource(R.color.module_base_action_bar_bg);

  }

  /**
   * With one food-type entry among the conditions, the top row gets the food type's name at tag 0,
   * a divider, then the filter label at tag 1. With none the top row stays empty, and each extra
   * match adds another such set.
   */
  public void setConditions(List<SearchConditionVo> conditions) {
    this.conditions = conditions;
    initBottomList();
    initPopManager(conditions);
    // Created after initPopManager, whose initial refresh does not touch topItems.
    topItems = new LinkedList<>();
    for (SearchConditionVo condition : conditions) {
      if (SearchConditionVo.BUSINESS_TYPE_MAP.get("food_type").getId()
          .equals(condition.getId())) {
        addTopItem(condition.getTypeName(), 0);
        addDivider();
        addTopItem((String) getResources().getText(R.string.filter_txt), 1);
      }
    }
  }

  private void initBottomList() {
    selectedTypes = new ArrayList<>();
    selectedAdapter = new SelectedConditionAdapter(context, this, selectedTypes);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager
        .HORIZONTAL, false);
    mBottomRecyclerView.setLayoutManager(layoutManager);
    mBottomRecyclerView.setAdapter(selectedAdapter);
    LinearOffsetsItemDecoration decoration = new LinearOffsetsItemDecoration(LinearLayout
        .HORIZONTAL);
    decoration.setItemOffset(CommonUtils.dpToPx(context, 10));
    decoration.setFirstItemOffset(CommonUtils.dpToPx(context, 16));
    decoration.setLastItemOffset(CommonUtils.dpToPx(context, 16));
    mBottomRecyclerView.addItemDecoration(decoration);
  }

  /**
   * Ends with one notifyConditionsChanged call at setup, so the conditions start from the empty
   * selection and the bottom row starts hidden.
   */
  private void initPopManager(List<SearchConditionVo> conditions) {
    // 弹出框 默认为包含所有条件, 配置完毕, 监听关闭事件
    popManager = new ConditionPopManager(context, conditions, new PopupWindow.OnDismissListener() {
      // Passing null unchecks every top item, so closing the popup by any route resets the arrows.
      @Override
      public void onDismiss() {
        //  取消选中状况
        clearOtherChecked(null);
      }
    });
    popManager.setOnConfirmListener(new ConditionPopManager.OnConfirmListener() {
      @Override
      public void onConfirm() {
        notifyConditionsChanged();
      }
    });

    // 不管弹出框是否弹出,都会对列表进行一次刷新, 第一次进来, 都训刷新一次
    notifyConditionsChanged();
  }

  private void clearOtherChecked(SearchConditionTopItem triggerItem) {
    for (SearchConditionTopItem item : topItems) {
      // The tapped item is skipped so it keeps the state it just toggled to, while every other
      // item is unchecked.
      if (triggerItem != item) {
        if (item.isChecked()) {
          item.setChecked(false);
        }
      }
    }
  }

  private void addDivider() {
    View divider = new View(context);
    divider.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPx(context, 1),
        ViewGroup.LayoutParams.MATCH_PARENT));
    divider.setBackgroundResource(R.color.white90transparent);
    mTopContainer.addView(divider);
  }


  private void addTopItem(String content, int index) {
    SearchConditionTopItem item = new SearchConditionTopItem(context);
    LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
    params.weight = 1;
    item.setLayoutParams(params);
    item.setText(content);
    item.setOnClickListener(new SearchConditionTopItem.OnTopItemClickListener() {
      @Override
      public void onItemClick(SearchConditionTopItem view, boolean shouldExpand) {
        // The popup decides from the tag whether to switch lists, open or close; the other items
        // then lose their checked arrow.
        popManager.onTypeSelected(view);
        clearOtherChecked(view);
      }
    });
    item.setTag(index);
    topItems.add(item);
    mTopContainer.addView(item);
  }

  @OnClick(R.id.search_condition_bottom_delete)
  public void onBottomDelete() {
    // Each value is unchecked before the list is emptied, since the value objects carry their own
    // checked flag alongside this list.
    for (int i = 0; i < selectedTypes.size(); i++) {
      selectedTypes.get(i).setChecked(false);
    }
    selectedTypes.clear();
    notifyConditionsChanged();
  }

  public void dismissPopManager() {
    if (popManager != null) {
      popManager.dismiss();
    }
  }

  public void notifyConditionsChanged() {
    for (int i = 0; i < conditions.size(); i++) {
      SearchConditionVo condition = conditions.get(i);
      if (condition != null) {
        // Activity entries are skipped and keep whatever checked list they already have.
        if (SearchConditionVo.BUSINESS_TYPE_MAP.get("activity")
            .getId().equals(condition.getId())) {
          // 丢弃活动
        } else {
          condition.updateCheckedIdList(selectedTypes);
        }
      }
    }
    updateBottomVisibility();
    if (updateListener != null) {
      updateListener.onUpdate();
    }
  }

  private void updateBottomVisibility() {
    // The adapter is refreshed only when something remains. An empty list just hides the row, so
    // its old items are not redrawn.
    if (selectedTypes.size() > 0) {
      selectedAdapter.notifyDataSetChanged();
      mBottomContainer.setVisibility(VISIBLE);
    } else {
      mBottomContainer.setVisibility(GONE);
    }
  }

  public void setUpdateShopsListener(OnUpdateListener listener) {
    this.updateListener = listener;
  }
}
