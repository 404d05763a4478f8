/*
 * Shows a member's grade and growth in one shop, and lets the user browse the rights of grades 0
 * to 7. initData reads the shop id and creates the presenter. initViews builds the retry error
 * view, fills avatar and name from the session, and attaches the grid and list adapters before
 * asking the presenter to loadRights. The presenter answers with showDetail or showError.
 * showDetail keeps the detail, labels eight grade tabs and selects one through showGrade, which
 * feeds the same rights list to both adapters. Clicks pick a tab, toggle the list, or open
 * RightsWebActivity in one of three modes.
 */
package com.elnolin.card.presentation.shop.rights;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.rights.MemberRightsDetailVo;
import com.elnolin.card.data.entity.rights.PerGradeDetailVo;
import com.elnolin.card.data.entity.rights.PerRightsDetailVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseFragment;

import java.util.List;

/**
 * 会员权益: the member's grade and growth in a shop, and the rights of each grade.
 */
@LayoutId(layoutId = R.layout.fragment_member_rights)
public class MemberRightsFragment extends BaseFragment implements RightsContract.View2 {

    FrameLayout mErrorContainer;
    ScrollView mMemberGrowthContentSv;
    SimpleDraweeView mAvatarView;
    TextView mUserNameView;
    TextView mMemberGradeContentTv;
    LinearLayout mLevelNumNameLayout;
    TextView mLevelNumTv;
    TextView mLevelNameTv;
    TextView mGrowthValueContentTv;
    TextView mMemberGradeShowTv;
    RelativeLayout mNoRightsContentTv;
    RelativeLayout mGradeZeroContainerRl, mGradeOneContainerRl, mGradeTwoContainerRl, mGradeThreeContainerRl,
            mGradeFourContainerRl, mGradeFiveContainerRl, mGradeSixContainerRl, mGradeSevenContainerRl;
    TextView mGradeZeroTv, mGradeOneTv, mGradeTwoTv, mGradeThreeTv, mGradeFourTv, mGradeFiveTv, mGradeSixTv, mGradeSevenTv;
    TextView mGradeZeroNameTv, mGradeOneNameTv, mGradeTwoNameTv, mGradeThreeNameTv, mGradeFourNameTv, mGradeFiveNameTv,
            mGradeSixNameTv, mGradeSevenNameTv;
    GridView mMemberRightsGv;
    LinearLayout mMemberRightsSwitcherLl;
    TextView mMemberRightsShowTv;
    ImageView mMemberRightsSwitcherIv;
    LinearLayout mMemberRightsContainerLl;
    MemberRightsListView mMemberRightsLv;

    private String entityId;
    private RightsContract.Presenter presenter;
    /**
     * Stays null until the first showDetail; showGrade and gradeDetail dereference it, so grade
     * clicks are ignored while it is null.
     */
    private MemberRightsDetailVo detail;
    private RightsGridAdapter gridAdapter;
    private RightsListAdapter listAdapter;
    private TextView errorMsgTv;

    public static MemberRightsFragment newInstance(String entityId) {
        MemberRightsFragment fragment = new MemberRightsFragment();
        Bundle args = new Bundle();
        args.putString("entityId", entityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            entityId = getArguments().getString("entityId");
        }
        presenter = new MemberRightsPresenter(this);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Inflated without a parent, then added to mErrorContainer. Its retry button reloads the
        // rights for the same entityId.
        View errorView = getActivity().getLayoutInflater().inflate(R.layout.default_error_view, null);
        errorMsgTv = (TextView) errorView.findViewById(R.id.error_msg);
        errorView.findViewById(R.id.refetch_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadRights(entityId);
            }
        });
        mErrorContainer.addView(errorView);
        // Avatar and name come from the session, not from the rights response; with no current
        // user the views keep their layout defaults.
        UserBean user = RepositoryFactory.getUserSession().getCurrentUser();
        if (user != null) {
            mAvatarView.setImageURI(user.getAvatarUrl());
            mUserNameView.setText(user.getName());
        }
        gridAdapter = new RightsGridAdapter(getActivity());
        mMemberRightsGv.setAdapter(gridAdapter);
        listAdapter = new RightsListAdapter(getActivity());
        mMemberRightsLv.setAdapter(listAdapter);
        // The load starts only after both adapters exist, because showDetail ends in showGrade,
        // which calls setRights on each of them.
        presenter.loadRights(entityId);
    }

    @Override
    public void showDetail(MemberRightsDetailVo detail) {
        this.detail = detail;
        mErrorContainer.setVisibility(View.GONE);
        mMemberGrowthContentSv.setVisibility(View.VISIBLE);
        // A negative grade hides the level number and name row; for example, grade -1 gives GONE.
        mLevelNumNameLayout.setVisibility(detail.getGrade() < 0 ? View.GONE : View.VISIBLE);
        mLevelNumTv.setText(detail.getGradeStr());
        mLevelNameTv.setText(detail.getGradeName());
        // A null grade name becomes "" so the text does not read "null" after string
        // concatenation.
        mMemberGradeContentTv.setText(detail.getGradeStr() + " " + (detail.getGradeName() == null ? "" : detail.getGradeName()));
        mGrowthValueContentTv.setText(detail.getGrowthValueContent());
        TextView[] grades = {mGradeZeroTv, mGradeOneTv, mGradeTwoTv, mGradeThreeTv, mGradeFourTv, mGradeFiveTv, mGradeSixTv, mGradeSevenTv};
        TextView[] names = {mGradeZeroNameTv, mGradeOneNameTv, mGradeTwoNameTv, mGradeThreeNameTv, mGradeFourNameTv,
                mGradeFiveNameTv, mGradeSixNameTv, mGradeSevenNameTv};
        // All eight tabs are labelled whatever the response holds; a grade with no entry in
        // getAllPrivilegeList gets an empty name.
        for (int i = 0; i < grades.length; i++) {
            PerGradeDetailVo gradeVo = gradeDetail(i);
            grades[i].setText(detail.getGradeStr(i));
            names[i].setText(gradeVo == null ? "" : gradeVo.getGradeName());
        }
        // A negative grade is clamped so tab 0 is selected: grade -1 gives showGrade(0).
        showGrade(Math.max(detail.getGrade(), 0));
    }

    @Override
    public void showError(String error) {
        mMemberGrowthContentSv.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.VISIBLE);
        // A null or empty message falls back to the default error string.
        errorMsgTv.setText(TextUtils.isEmpty(error) ? getString(R.string.error_default) : error);
    }

    /**
     * The grade is used as an index, matching gradeContainers(); only the tab whose index equals
     * grade is selected, so a grade above 7 leaves every tab unselected.
     */
    private void showGrade(int grade) {
        RelativeLayout[] containers = gradeContainers();
        for (int i = 0; i < containers.length; i++) {
            containers[i].setSelected(i == grade);
        }
        PerGradeDetailVo gradeVo = gradeDetail(grade);
        mMemberGradeShowTv.setText(detail.getGradeStr(grade) + " " + (gradeVo == null || gradeVo.getGradeName() == null ? "" : gradeVo.getGradeName()));
        List<PerRightsDetailVo> rights = gradeVo == null ? null : gradeVo.getPrivilegeList();
        // Null and empty rights are treated alike. The placeholder shows and the grid and switcher
        // hide, while both adapters still receive the list so the previous grade's rights are
        // replaced.
        boolean empty = rights == null || rights.isEmpty();
        mNoRightsContentTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        mMemberRightsGv.setVisibility(empty ? View.GONE : View.VISIBLE);
        mMemberRightsSwitcherLl.setVisibility(empty ? View.GONE : View.VISIBLE);
        gridAdapter.setRights(rights);
        gridAdapter.notifyDataSetChanged();
        listAdapter.setRights(rights);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Matches on the grade value, not on list position; the first match wins. A null list or no
     * match returns null.
     */
    private PerGradeDetailVo gradeDetail(int grade) {
        if (detail.getAllPrivilegeList() != null) {
            for (PerGradeDetailVo gradeVo : detail.getAllPrivilegeList()) {
                if (gradeVo.getGrade() == grade) {
                    return gradeVo;
                }
            }
        }
        return null;
    }

    /**
     * Array index equals grade number, the same order as the arrays in showDetail.
     */
    private RelativeLayout[] gradeContainers() {
        return new RelativeLayout[]{mGradeZeroContainerRl, mGradeOneContainerRl, mGradeTwoContainerRl, mGradeThreeContainerRl,
                mGradeFourContainerRl, mGradeFiveContainerRl, mGradeSixContainerRl, mGradeSevenContainerRl};
    }

    /**
     * Maps the clicked view to its tab index by identity; clicks before the first showDetail are
     * ignored.
     */
    void onGradeContainerClick(View view) {
        RelativeLayout[] containers = gradeContainers();
        for (int i = 0; i < containers.length; i++) {
            if (containers[i] == view && detail != null) {
                showGrade(i);
            }
        }
    }

    void onSwitcherContainerClick() {
        // Flips the list's visibility and mirrors it on the icon: a hidden list becomes VISIBLE
        // and the icon is selected.
        boolean show = mMemberRightsContainerLl.getVisibility() != View.VISIBLE;
        mMemberRightsContainerLl.setVisibility(show ? View.VISIBLE : View.GONE);
        mMemberRightsSwitcherIv.setSelected(show);
    }

    /**
     * The three web handlers differ only in the mode number passed: 1 here, 3 for growth detail, 2
     * for shop rights.
     */
    void onGetGrowthValueClick() {
        RightsWebActivity.launch(getActivity(), entityId, 1);
    }

    void onGrowthValueDetailClick() {
        RightsWebActivity.launch(getActivity(), entityId, 3);
    }

    void onShopRightsDetailClick() {
        RightsWebActivity.launch(getActivity(), entityId, 2);
    }
}
