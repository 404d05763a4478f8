/*
 * Shows the skin picker: a horizontal list of skins over a root layout whose background previews
 * the chosen skin. initViews builds the adapter first, then has the presenter fill skinList, then
 * applies the saved skin and hands the list to the adapter. Because the adapter also calls
 * applySkin on each tap, skinList has to be loaded before any of these run.
 */
package com.elnolin.card.presentation.user.changeskin;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.api.ConfigCache;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

@LayoutId(layoutId = R.layout.fragment_change_skin)
public class ChangeSkinFragment extends BaseFragment implements ChangeSkinContract.ChangeSkinView {

    @BindView(R.id.skin_recycler_view)RecyclerView mRecyclerView;

    @BindView(R.id.skin_root)RelativeLayout mSkinRoot;
    @BindView(R.id.change_skin_title)RelativeLayout mChangeSkinTitle;
    @BindView(R.id.skin_bg_before)RelativeLayout mSkinBgBefore;
    @BindView(R.id.back_iv)
    ImageView backIV;

    private ChangeSkinAdapter adapter;
    private List<HashMap<String,String>> skinList;
    private ChangeSkinPresenterImpl presenter;

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        setupRecyclerView();
        initPresenter();
        showSkins(skinList);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new ChangeSkinAdapter(this);
        mRecyclerView.setAdapter(adapter);
        RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) mChangeSkinTitle.getLayoutParams();
        // Pushes the title bar down by the status bar height so it is not drawn beneath the status
        // bar.
        titleLp.setMargins(0, CommonUtils.getStatusBarHeight(getActivity()), 0, 0);
        mChangeSkinTitle.setLayoutParams(titleLp);
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    private void initPresenter() {
        presenter = new ChangeSkinPresenterImpl(this);
        skinList = presenter.loadSkins();
    }

    @Override
    public void showSkins(List<HashMap<String, String>> skins) {
        // A saved id of -1 falls back to skin 0, matching the adapter's initial highlight.
        int id = ConfigCache.getInstance().getSkinBgId();

        applySkin(id == -1 ? 0 : id);
        adapter.setSkins(skins);
    }

    public void applySkin(int position) {
        // Reads the light background of the entry at position, which has to lie inside skinList: 0
        // to 10 with the presenter's eleven entries.
        int id = CommonUtils.getDrawableIdByName(skinList.get(position).get(ChangeSkinPresenterImpl.KEY_BG_LIGHT));
        if (id!=-1){
            mSkinRoot.setBackground(ContextCompat.getDrawable(getActivity(),id));
        }
        // The overlay layer is hidden only for the last skin, index SKIN_COUNT - 1 = 10, and shown
        // for every other one.
        mSkinBgBefore.setVisibility(position== ChangeSkinPresenterImpl.SKIN_COUNT -1 ? View.GONE : View.VISIBLE);
    }
}
