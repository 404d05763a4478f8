/*
 * Shows the user's taste preferences in an editable grid and turns taps into either an immediate
 * save or a navigation event. When its view is set up, it prepares empty section maps and the
 * grid, then reads the preference object from the fragment arguments. It then flattens that object
 * into six indexed sections for TastePreferenceAdapter. Tapping a spice level updates the shared
 * preference object and asks the host activity's presenter to save it. Tapping a like or dislike
 * label posts a TastePreferenceEvent on the bus. Later data changes reach the list only through
 * notifyAdapterChanged.
 */
package com.elnolin.card.presentation.user.preference;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.user.AcridVo;
import com.elnolin.card.data.entity.user.UserTastePreferVo;
import com.elnolin.card.event.TastePreferenceEvent;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.user.preference.taste.TastePreferenceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The user's taste preferences: six list sections, with titles at even indices (0, 2, 4) and the
 * data for each title at the following odd index. Add and Edit open the modification screen.
 */
@LayoutId(layoutId = R.layout.fragment_taste_preference)
public class TastePreferenceFragment extends BaseFragment implements DataChangeListener, TastePreferenceAdapter.OnTasteClickListener {

    @BindView(R.id.taste_prefer_list)
    RecyclerView mPreferListView;
    @BindView(R.id.taste_prefer_btn_lay)
    FrameLayout mTastePreferBtnLay;
    private TastePreferenceAdapter adapter;
    /**
     * The three maps share the section index as key, holding that section's item count, title and
     * item list. sectionCount is how many indices are filled.
     */
    private HashMap<Integer, Integer> sectionItemCounts;
    private HashMap<Integer, String> sectionTitles;
    private HashMap<Integer, List> sectionItems;
    private int sectionCount;
    /**
     * Borrowed from the host activity in initViews; the fragment does not create it.
     */
    private TastePreferenceContract.TastePreferencePresenter presenter;

    /**
     * Read from the arguments. Its lists become section data, and onAcridClick edits its spice
     * list before saving it.
     */
    private UserTastePreferVo preference;
    private GridLayoutManager layoutManager;


    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View view, Bundle bundle) {
        // Order matters. The maps and layout manager made here must exist before buildSections
        // fills them. readArguments must set preference first, or showPreferences returns without
        // making an adapter.
        initViews();
        readArguments();
        showPreferences(preference);
    }


    private void initViews() {
        mTastePreferBtnLay.setVisibility(View.GONE);
        // Casts the host activity, so this fragment only works inside TastePreferenceActivity and
        // throws ClassCastException anywhere else.
        presenter = ((TastePreferenceActivity) getActivity()).getPresenter();
        sectionItemCounts = new HashMap<>();
        sectionTitles = new HashMap<Integer, String>();
        sectionItems = new HashMap<Integer, List>();
        layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.grid_span));
        mPreferListView.setLayoutManager(layoutManager);

    }


    /**
     * 获取偏好设置
     */
    private void readArguments() {
        if (getArguments() != null) {
            // Uses the key "TastePreferenceFragment". With no arguments or no value, preference
            // stays null and nothing is shown.
            preference = (UserTastePreferVo) getArguments().getSerializable("TastePreferenceFragment");
        }
    }

    private void showPreferences(UserTastePreferVo preference) {
        // Skips when there is no data or the fragment is detached, so buildSections never calls
        // getResources without a host.
        if (preference == null || !isAdded()) {
            return;
        }
        buildSections(preference);
        // A new adapter is built on every call and replaces any earlier one on the list.
        adapter = new TastePreferenceAdapter(getActivity(), false, sectionCount, sectionItemCounts, sectionTitles, sectionItems);
        adapter.setReadOnly(false);
        adapter.setShowEmptyGroups(true);
        adapter.setOnTasteClickListener(this);
        adapter.setGridLayoutManager(layoutManager);
        mPreferListView.setAdapter(adapter);

    }

    /**
     * Fills indices 0 to 5 as title/data pairs. Each title section has an empty list, so its count
     * is 0, and each data section holds one of the preference's lists. The same keys are
     * overwritten on a rebuild. The like and dislike data sections use the fixed titles
     * "SECTION_TASTE_CAN" and "SECTION_TASTE_CAN_NOT", which onLabelClick matches on. The spice
     * data section uses a resource string as its title.
     */
    private synchronized void buildSections(UserTastePreferVo preference) {
        sectionCount = 0;

        List notLikeTitleList = new ArrayList(0);
        sectionItemCounts.put(sectionCount, notLikeTitleList.size());
        sectionTitles.put(sectionCount, getResources().getString(R.string.taste_un_prefer_key));
        sectionItems.put(sectionCount, notLikeTitleList);
        sectionCount++;

        List dislikeSelectedLabelList = preference.getDislikeSelectedLabelList();
        sectionItemCounts.put(sectionCount, dislikeSelectedLabelList.size());
        sectionTitles.put(sectionCount, "SECTION_TASTE_CAN_NOT");
        sectionItems.put(sectionCount, dislikeSelectedLabelList);
        sectionCount++;


        List acridTitleList = new ArrayList(0);
        sectionItemCounts.put(sectionCount, acridTitleList.size());
        sectionTitles.put(sectionCount, getResources().getString(R.string.taste_acrid_key));
        sectionItems.put(sectionCount, acridTitleList);
        sectionCount++;

        List acridList = preference.getAcridList();
        sectionItemCounts.put(sectionCount, acridList.size());
        sectionTitles.put(sectionCount, getString(R.string.acrid_level));
        sectionItems.put(sectionCount, acridList);
        sectionCount++;


        List preferTitleList = new ArrayList(0);
        sectionItemCounts.put(sectionCount, preferTitleList.size());
        sectionTitles.put(sectionCount, getResources().getString(R.string.taste_prefer_key));
        sectionItems.put(sectionCount, preferTitleList);
        sectionCount++;

        List likeSelectedLabelList = preference.getLikeSelectedLabelList();
        sectionItemCounts.put(sectionCount, likeSelectedLabelList.size());
        sectionTitles.put(sectionCount, "SECTION_TASTE_CAN");
        sectionItems.put(sectionCount, likeSelectedLabelList);
        sectionCount++;


    }


    @Override
    public void onAcridClick(View view, int section, int position) {
        List items = sectionItems.get(section);
        // Items in the tapped section are cast to AcridVo, so this is only valid for the spice
        // section.
        AcridVo acridVo = (AcridVo) sectionItems.get(section).get(position);
        // Tapping the level that is already chosen does nothing and triggers no save.
        if (acridVo.getIsSelected() == AcridVo.SELECTED) {
            return;
        }
        // Single choice: clear every level in the section, then mark the tapped one.
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            AcridVo acrid = (AcridVo) iterator.next();
            acrid.setIsSelected(AcridVo.UNSELECTED);
        }
        acridVo.setIsSelected(AcridVo.SELECTED);
        // Copies the new state to the entry in the preference's spice list that has the same
        // level, since buildPreferencesAttr reads that list when saving.
        Iterator preferenceIterator = preference.getAcridList().iterator();
        while (preferenceIterator.hasNext()) {
            AcridVo acrid = (AcridVo) preferenceIterator.next();
            if (acrid.getAcridLevel() == acridVo.getAcridLevel()) {
                acrid.setIsSelected(acridVo.getIsSelected());
            }
        }
        // Saves straight away; the outcome comes back through the view, not through this method.
        presenter.savePreference(preference);
    }

    @Override
    public void onLabelClick(View view, int section, int position) {
        // Title sections built from resources match neither case, so tapping them posts nothing.
        // Both cases post an event naming TasteModificationFragment and the section key to open.
        switch (sectionTitles.get(section)) {
            case "SECTION_TASTE_CAN"://口味喜欢
                BusProvider.getBus().post(new TastePreferenceEvent("TasteModificationFragment", "SECTION_TASTE_CAN"));
                break;
            case "SECTION_TASTE_CAN_NOT"://口味不喜欢
                BusProvider.getBus().post(new TastePreferenceEvent("TasteModificationFragment", "SECTION_TASTE_CAN_NOT"));
                break;
        }
    }


    /**
     * 数据修改后刷新列表
     */
    @Override
    public void notifyAdapterChanged(boolean notify) {
        // A false flag is ignored, as is any call made before an adapter exists, which happens
        // when no preference has been shown yet.
        if (notify && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
