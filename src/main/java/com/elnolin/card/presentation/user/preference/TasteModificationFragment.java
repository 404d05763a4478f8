/*
 * Shows one side of a user's taste preferences, liked or disliked labels as chosen by a section
 * argument, as a sectioned grid and lets the user toggle labels. initViews must run its three
 * steps in order: the maps and presenter are set up, then the preference and mode are read from
 * the arguments, then a snapshot is cloned and the sections are built for the adapter. Taps edit
 * label objects reached through the section lists, and submit hands originalPrefer to the
 * presenter. The hosting activity calls restoreOriginal on back, so unsaved edits are replaced by
 * the snapshot's lists.
 */
package com.elnolin.card.presentation.user.preference;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.user.LabelVo;
import com.elnolin.card.data.entity.user.TasteLabelVo;
import com.elnolin.card.data.entity.user.UserTastePreferVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.user.preference.taste.TastePreferenceAdapter;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@LayoutId(layoutId = R.layout.fragment_taste_preference)
public class TasteModificationFragment extends BaseFragment implements DataChangeListener, TastePreferenceAdapter.OnTasteClickListener {

    @BindView(R.id.taste_prefer_list)
    RecyclerView mPreferListView;

    @BindView(R.id.taste_prefer_save_and_back)
    Button mSaveAndBack;
    @BindView(R.id.taste_prefer_btn_lay)
    FrameLayout mTastePreferBtnLay;

    private TastePreferenceAdapter adapter;
    private UserTastePreferVo originalPrefer;
    private UserTastePreferVo editedPrefer;
    private GridLayoutManager layoutManager;
    /**
     * Keyed by section number from 0; buildSections fills these maps and the adapter receives the
     * same map objects.
     */
    private HashMap<Integer, Integer> sectionSizes;
    private HashMap<Integer, String> sectionTitles;
    private HashMap<Integer, List> sectionItems;
    private int sectionIndex;
    private TastePreferenceContract.TastePreferencePresenter presenter;
    private String sectionKey;
    /**
     * True when the section argument names the disliked side; any other value, including none,
     * shows liked labels.
     */
    private boolean canNotMode;
    /**
     * Set by onSaveResult and read once by restoreOriginal, which then clears it.
     */
    private boolean saved;

    public TasteModificationFragment() {
        // Required empty public constructor
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        setupRecyclerView();
        readArguments();
        setupAdapter();
    }

    private void setupRecyclerView() {
        mTastePreferBtnLay.setVisibility(View.VISIBLE);
        // This cast means the fragment works only inside TastePreferenceActivity.
        presenter = ((TastePreferenceActivity) getActivity()).getPresenter();
        sectionSizes = new HashMap<>();
        sectionTitles = new HashMap<>();
        sectionItems = new HashMap<>();
        mPreferListView.setPadding(CommonUtils.dpToPx(getActivity(), 8.0F), 0, CommonUtils.dpToPx(getActivity(), 8.0F), CommonUtils.dpToPx(getActivity(), 60.0F));
        layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.grid_span));
        mPreferListView.setLayoutManager(layoutManager);
    }

    private void readArguments() {
        if (null != getArguments()) {
            originalPrefer = (UserTastePreferVo) getArguments().getSerializable("TasteModificationFragment");
            sectionKey = getArguments().getString(TastePreferenceActivity.SECTION_TASTE_KEY);
            // equals is called on the constant, so a missing section string simply yields false.
            canNotMode = TastePreferenceActivity.SECTION_TASTE_CAN_NOT.equals(sectionKey);
        }
    }

    private void setupAdapter() {
        if (!isAdded()) {
            return;
        }
        try {
            // editedPrefer is a copy made before any tap and is used by isModified and
            // restoreOriginal; if cloning throws, it stays null.
            editedPrefer = (UserTastePreferVo) originalPrefer.clone();
        } catch (CloneNotSupportedException e) {
            Logger.e(Log.getStackTraceString(e));
        }
        buildSections(originalPrefer);
        adapter = new TastePreferenceAdapter(getActivity(), true,
                canNotMode, sectionIndex, sectionSizes, sectionTitles, sectionItems);
        adapter.setReadOnly(true);
        adapter.setShowEmptyGroups(true);
        adapter.setOnTasteClickListener(this);
        adapter.setGridLayoutManager(layoutManager);
        mPreferListView.setAdapter(adapter);
    }

    @OnClick({R.id.taste_prefer_save_and_back, R.id.taste_prefer_btn_lay})
    public void submit(View view) {
        // The button and the layout around it both end here; what is saved is originalPrefer, the
        // object whose group lists the taps were applied through.
        presenter.savePreference(originalPrefer);
    }

    /**
     * Builds section 0 as a title with an empty list, then one section per label group in list
     * order. Example: two liked groups with 3 and 5 materials give sizes {0:0, 1:3, 2:5} and leave
     * sectionIndex at 3, the section count. The maps are not cleared, so keys 0 to sectionIndex-1
     * are overwritten and none are removed.
     */
    private synchronized void buildSections(UserTastePreferVo tastePrefs) {
        sectionIndex = 0;

        if (!canNotMode) {
            //喜欢的口味：标题分区，其后每个标签分组一个分区
            ArrayList array = new ArrayList(0);
            sectionSizes.put(sectionIndex, array.size());
            sectionTitles.put(sectionIndex, getResources().getString(R.string.taste_prefer_key));
            sectionItems.put(sectionIndex, array);
            sectionIndex++;

            if (tastePrefs.getLikeLabelList() != null && !tastePrefs.getLikeLabelList().isEmpty()) {
                for (int i = 0; i < tastePrefs.getLikeLabelList().size(); i++) {
                    sectionSizes.put(sectionIndex, tastePrefs.getLikeLabelList().get(i).getMainMaterialList().size());
                    sectionTitles.put(sectionIndex, tastePrefs.getLikeLabelList().get(i).getLabelMaterialName());
                    sectionItems.put(sectionIndex, tastePrefs.getLikeLabelList().get(i).getMainMaterialList());
                    sectionIndex++;
                }
            }
        } else {
            //不喜欢的口味：标题分区，其后每个标签分组一个分区
            ArrayList array = new ArrayList(0);
            sectionSizes.put(sectionIndex, array.size());
            sectionTitles.put(sectionIndex, getResources().getString(R.string.taste_un_prefer_key));
            sectionItems.put(sectionIndex, array);
            sectionIndex++;

            if (tastePrefs.getDislikeLabelList() != null && !tastePrefs.getDislikeLabelList().isEmpty()) {
                for (int i = 0; i < tastePrefs.getDislikeLabelList().size(); i++) {
                    sectionSizes.put(sectionIndex, tastePrefs.getDislikeLabelList().get(i).getMainMaterialList().size());
                    sectionTitles.put(sectionIndex, tastePrefs.getDislikeLabelList().get(i).getLabelMaterialName());
                    sectionItems.put(sectionIndex, tastePrefs.getDislikeLabelList().get(i).getMainMaterialList());
                    sectionIndex++;
                }
            }
        }
    }

    @Override
    public void onAcridClick(View acrid, int section, int position) {

    }

    @Override
    public void onLabelClick(View label, int section, int position) {
        // The label comes from the list stored for this section, a group list taken from
        // originalPrefer, which is the preference that submit saves.
        LabelVo selectedLabel = (LabelVo) sectionItems.get(section).get(position);
        if (selectedLabel.getIsSelected() != LabelVo.SELECTED) {
            selectedLabel.setIsSelected(LabelVo.SELECTED);
        } else {
            selectedLabel.setIsSelected(LabelVo.UNSELECTED);
        }
        // After the toggle, every label with the same id on this side takes the clicked state and
        // every match on the other side is cleared, so one id is never selected on both sides.
        // Example: selecting id 7 in liked mode selects id 7 in each liked group and unselects it
        // in every disliked group.
        if (!canNotMode) {
            selectLabel(selectedLabel, originalPrefer.getLikeLabelList());
            deselectLabel(selectedLabel, originalPrefer.getDislikeLabelList());
        } else {
            selectLabel(selectedLabel, originalPrefer.getDislikeLabelList());
            deselectLabel(selectedLabel, originalPrefer.getLikeLabelList());
        }

        adapter.notifyDataSetChanged();
        refreshModified();
    }

    /**
     * A null tastes list is skipped; every entry whose id matches is cleared.
     */
    private void deselectLabel(LabelVo label, List<TasteLabelVo> tastes) {
        if (tastes == null) {
            return;
        }
        for (TasteLabelVo preference : tastes) {
            for (LabelVo labelInfo : preference.getMainMaterialList()) {
                if (labelInfo.getLabelId() == label.getLabelId()) {
                    labelInfo.setIsSelected(LabelVo.UNSELECTED);
                }
            }
        }
    }

    /**
     * Copies the clicked label's current state, selected or not, to each entry with the same id in
     * every group of the list.
     */
    private void selectLabel(LabelVo label, List<TasteLabelVo> tastes) {
        for (TasteLabelVo preference : tastes) {
            for (LabelVo labelInfo : preference.getMainMaterialList()) {
                if (labelInfo.getLabelId() == label.getLabelId()) {
                    labelInfo.setIsSelected(label.getIsSelected());
                }
            }
        }
    }


    public void refreshModified() {
        if (isModified()) {
        }
    }


    public boolean isModified() {
        // Returns false if either object is null, so a failed clone reads as unmodified.
        if (originalPrefer != null && editedPrefer != null && !originalPrefer.equals(editedPrefer)) {
            return true;
        }
        return false;
    }

    public void restoreOriginal() {
        // Unless the last save succeeded, the snapshot's three lists are put back into
        // originalPrefer; saved is then cleared, so the next exit without saving reverts again.
        if (!saved) {
            originalPrefer.setAcridList(editedPrefer.getAcridList());
            originalPrefer.setDislikeLabelList(editedPrefer.getDislikeLabelList());
            originalPrefer.setLikeLabelList(editedPrefer.getLikeLabelList());
        }
        saved = false;
    }

    @Override
    public void onSaveResult(boolean isSuccess) {
        // A success closes this screen through the activity's back handling, which calls
        // restoreOriginal while saved is true and so keeps the edits.
        saved = isSuccess;
        if (isSuccess) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
