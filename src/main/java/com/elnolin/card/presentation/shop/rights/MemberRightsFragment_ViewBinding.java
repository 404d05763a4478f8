/*
 * Wires a MemberRightsFragment to the views of its inflated layout, and later undoes that wiring.
 * The constructor looks up each required view by id under the source view, casts it and stores it
 * in a field of the fragment. For clickable views it also attaches a debouncing click listener
 * that calls back into the fragment. Views that carry a listener are kept in fields of this
 * object, because unbind() needs them to detach those listeners. The constructor runs once per
 * inflated layout and unbind() once afterwards; a second unbind() throws.
 */
package com.elnolin.card.presentation.shop.rights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

public class MemberRightsFragment_ViewBinding implements Unbinder {

    /**
     * Fragment that receives the bound views. The constructor sets it and unbind() sets it back to
     * null, which is how a repeated unbind() is detected.
     */
    private MemberRightsFragment target;

    /**
     * Each of these fields holds a view that was given a click listener, so unbind() can remove
     * that listener. The eight grade container fields point at the same views as the fragment's
     * mGrade...ContainerRl fields. They are kept here as well because unbind() nulls the
     * fragment's fields before it clears the listeners.
     */
    private View gradeZeroContainerView;
    private View gradeOneContainerView;
    private View gradeTwoContainerView;
    private View gradeThreeContainerView;
    private View gradeFourContainerView;
    private View gradeFiveContainerView;
    private View gradeSixContainerView;
    private View gradeSevenContainerView;
    /**
     * The switcher container is also a field on the fragment, so it gets the same treatment as the
     * grade containers.
     */
    private View switcherContainerView;
    /**
     * These three views are stored only so their listeners can be removed later; the fragment has
     * no field for them.
     */
    private View getGrowthValueView;
    private View growthValueDetailView;
    private View shopRightsDetailView;

    /**
     * Must be called on the main thread, with the root of the fragment's layout as source. Each
     * lookup throws when its id is missing from source or the view has another type. The
     * description string names the field or method in that error, so a layout edit that drops or
     * retypes one of these ids fails here at binding time instead of leaving a null field.
     */
    @UiThread
    public MemberRightsFragment_ViewBinding(final MemberRightsFragment target, View source) {
        this.target = target;

        target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.progress_error_container, "field 'mErrorContainer'", FrameLayout.class);
        target.mMemberGrowthContentSv = Utils.findRequiredViewAsType(source, R.id.member_growth_content_sv, "field 'mMemberGrowthContentSv'", ScrollView.class);
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.index_user_avatar, "field 'mAvatarView'", SimpleDraweeView.class);
        target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.profile_user_name, "field 'mUserNameView'", TextView.class);
        target.mMemberGradeContentTv = Utils.findRequiredViewAsType(source, R.id.member_grade__content, "field 'mMemberGradeContentTv'", TextView.class);
        target.mLevelNumNameLayout = Utils.findRequiredViewAsType(source, R.id.level_num_name_layout, "field 'mLevelNumNameLayout'", LinearLayout.class);
        target.mLevelNumTv = Utils.findRequiredViewAsType(source, R.id.level_num_tv, "field 'mLevelNumTv'", TextView.class);
        target.mLevelNameTv = Utils.findRequiredViewAsType(source, R.id.level_name_tv, "field 'mLevelNameTv'", TextView.class);
        target.mGrowthValueContentTv = Utils.findRequiredViewAsType(source, R.id.member_growth_value_content, "field 'mGrowthValueContentTv'", TextView.class);
        target.mMemberGradeShowTv = Utils.findRequiredViewAsType(source, R.id.member_grade_head, "field 'mMemberGradeShowTv'", TextView.class);
        // Bound as a RelativeLayout, so the layout element with this id must be a RelativeLayout
        // or a subclass of it for the cast to succeed.
        target.mNoRightsContentTv = Utils.findRequiredViewAsType(source, R.id.member_rights_no_content, "field 'mNoRightsContentTv'", RelativeLayout.class);
        // Reused for every view that needs both a field and a listener. Each one is found untyped,
        // cast for the fragment's field, stored here for unbind(), and then given its listener.
        View view;
        // The description names both the field and the click method, because this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.grade_zero_container, "field 'mGradeZeroContainerRl' and method 'onGradeContainerClick'");
        target.mGradeZeroContainerRl = Utils.castView(view, R.id.grade_zero_container, "field 'mGradeZeroContainerRl'", RelativeLayout.class);
        gradeZeroContainerView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main
        // thread re-enables clicks after the previous one. That enable flag is shared by all such
        // listeners, so a quick tap on a second grade container or on another button is ignored as
        // well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, which is how a single fragment method tells the
                // eight grade containers apart. The anonymous listener captures target, so it
                // keeps the fragment reachable until unbind() removes it.
                target.onGradeContainerClick(v);
            }
        });
        // Each grade container is followed by its two text views, the grade label and the grade
        // name. The same container, label, name pattern repeats for grades one to seven below.
        target.mGradeZeroTv = Utils.findRequiredViewAsType(source, R.id.grade_zero, "field 'mGradeZeroTv'", TextView.class);
        target.mGradeZeroNameTv = Utils.findRequiredViewAsType(source, R.id.grade_zero_name, "field 'mGradeZeroNameTv'", TextView.class);
        // Same three steps as grade zero; only the ids and field names differ.
        view = Utils.findRequiredView(source, R.id.grade_one_container, "field 'mGradeOneContainerRl' and method 'onGradeContainerClick'");
        target.mGradeOneContainerRl = Utils.castView(view, R.id.grade_one_container, "field 'mGradeOneContainerRl'", RelativeLayout.class);
        gradeOneContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGradeContainerClick(v);
            }
        });
        target.mGradeOneTv = Utils.findRequiredViewAsType(source, R.id.grade_one, "field 'mGradeOneTv'", TextView.class);
        target.mGradeOneNameTv = Utils.findRequiredViewAsType(source, R.id.grade_one_name, "field 'mGradeOneNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.grade_two_container, "field 'mGradeTwoContainerRl' and method 'onGradeContainerClick'");
        target.mGradeTwoContainerRl = Utils.castView(view, R.id.grade_two_container, "field 'mGradeTwoContainerRl'", RelativeLayout.class);
        gradeTwoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGradeContainerClick(v);
            }
        });
        target.mGradeTwoTv = Utils.findRequiredViewAsType(source, R.id.grade_two, "field 'mGradeTwoTv'", TextView.class);
        target.mGradeTwoNameTv = Utils.findRequiredViewAsType(source, R.id.grade_two_name, "field 'mGradeTwoNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.grade_three_container, "field 'mGradeThreeContainerRl' and method 'onGradeContainerClick'");
        target.mGradeThreeContainerRl = Utils.castView(view, R.id.grade_three_container, "field 'mGradeThreeContainerRl'", RelativeLayout.class);
        gradeThreeContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGradeContainerClick(v);
            }
        });
        target.mGradeThreeTv = Utils.findRequiredViewAsType(source, R.id.grade_three, "field 'mGradeThreeTv'", TextView.class);
        target.mGradeThreeNameTv = Utils.findRequiredViewAsType(source, R.id.grade_three_name, "field 'mGradeThreeNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.grade_four_container, "field 'mGradeFourContainerRl' and method 'onGradeContainerClick'");
        target.mGradeFourContainerRl = Utils.castView(view, R.id.grade_four_container, "field 'mGradeFourContainerRl'", RelativeLayout.class);
        gradeFourContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGradeContainerClick(v);
            }
        });
        target.mGradeFourTv = Utils.findRequiredViewAsType(source, R.id.grade_four, "field 'mGradeFourTv'", TextView.class);
        target.mGradeFourNameTv = Utils.findRequiredViewAsType(source, R.id.grade_four_name, "field 'mGradeFourNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.grade_five_container, "field 'mGradeFiveContainerRl' and method 'onGradeContainerClick'");
        target.mGradeFiveContainerRl = Utils.castView(view, R.id.grade_five_container, "field 'mGradeFiveContainerRl'", RelativeLayout.class);
        gradeFiveContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGradeContainerClick(v);
            }
        });
        target.mGradeFiveTv = Utils.findRequiredViewAsType(source, R.id.grade_five, "field 'mGradeFiveTv'", TextView.class);
        target.mGradeFiveNameTv = Utils.findRequiredViewAsType(source, R.id.grade_five_name, "field 'mGradeFiveNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.grade_six_container, "field 'mGradeSixContainerRl' and method 'onGradeContainerClick'");
        target.mGradeSixContainerRl = Utils.castView(view, R.id.grade_six_container, "field 'mGradeSixContainerRl'", RelativeLayout.class);
        gradeSixContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGradeContainerClick(v);
            }
        });
        target.mGradeSixTv = Utils.findRequiredViewAsType(source, R.id.grade_six, "field 'mGradeSixTv'", TextView.class);
        target.mGradeSixNameTv = Utils.findRequiredViewAsType(source, R.id.grade_six_name, "field 'mGradeSixNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.grade_seven_container, "field 'mGradeSevenContainerRl' and method 'onGradeContainerClick'");
        target.mGradeSevenContainerRl = Utils.castView(view, R.id.grade_seven_container, "field 'mGradeSevenContainerRl'", RelativeLayout.class);
        gradeSevenContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGradeContainerClick(v);
            }
        });
        target.mGradeSevenTv = Utils.findRequiredViewAsType(source, R.id.grade_seven, "field 'mGradeSevenTv'", TextView.class);
        target.mGradeSevenNameTv = Utils.findRequiredViewAsType(source, R.id.grade_seven_name, "field 'mGradeSevenNameTv'", TextView.class);
        // Bound as a plain GridView, so any GridView subclass at this id in the layout passes the
        // cast.
        target.mMemberRightsGv = Utils.findRequiredViewAsType(source, R.id.member_rights_gv, "field 'mMemberRightsGv'", GridView.class);
        // The switcher container is both a field and a click target, but its callback takes no
        // view argument.
        view = Utils.findRequiredView(source, R.id.member_rights_switcher_container, "field 'mMemberRightsSwitcherLl' and method 'onSwitcherContainerClick'");
        target.mMemberRightsSwitcherLl = Utils.castView(view, R.id.member_rights_switcher_container, "field 'mMemberRightsSwitcherLl'", LinearLayout.class);
        switcherContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitcherContainerClick();
            }
        });
        target.mMemberRightsShowTv = Utils.findRequiredViewAsType(source, R.id.member_rights_show, "field 'mMemberRightsShowTv'", TextView.class);
        target.mMemberRightsSwitcherIv = Utils.findRequiredViewAsType(source, R.id.member_rights_switcher_tip, "field 'mMemberRightsSwitcherIv'", ImageView.class);
        target.mMemberRightsContainerLl = Utils.findRequiredViewAsType(source, R.id.member_rights_lv_container, "field 'mMemberRightsContainerLl'", LinearLayout.class);
        // This id must hold a MemberRightsListView, not a plain ListView, or the cast throws.
        target.mMemberRightsLv = Utils.findRequiredViewAsType(source, R.id.member_rights_lv, "field 'mMemberRightsLv'", MemberRightsListView.class);
        // Bound only for its click; onGetGrowthValueClick takes no argument and the fragment gets
        // no field.
        view = Utils.findRequiredView(source, R.id.get_growth_value, "method 'onGetGrowthValueClick'");
        getGrowthValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetGrowthValueClick();
            }
        });
        // Click-only binding, like the one above.
        view = Utils.findRequiredView(source, R.id.growth_value_detail, "method 'onGrowthValueDetailClick'");
        growthValueDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGrowthValueDetailClick();
            }
        });
        // Last click-only binding; unbind() must clear it along with the others.
        view = Utils.findRequiredView(source, R.id.shop_rights_detail, "method 'onShopRightsDetailClick'");
        shopRightsDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShopRightsDetailClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberRightsFragment target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this object itself no longer refers to the fragment.
        this.target = null;

        // Every field the constructor set on the fragment is nulled here. A view field added to
        // the constructor needs a matching line in this list.
        target.mErrorContainer = null;
        target.mMemberGrowthContentSv = null;
        target.mAvatarView = null;
        target.mUserNameView = null;
        target.mMemberGradeContentTv = null;
        target.mLevelNumNameLayout = null;
        target.mLevelNumTv = null;
        target.mLevelNameTv = null;
        target.mGrowthValueContentTv = null;
        target.mMemberGradeShowTv = null;
        target.mNoRightsContentTv = null;
        target.mGradeZeroContainerRl = null;
        target.mGradeZeroTv = null;
        target.mGradeZeroNameTv = null;
        target.mGradeOneContainerRl = null;
        target.mGradeOneTv = null;
        target.mGradeOneNameTv = null;
        target.mGradeTwoContainerRl = null;
        target.mGradeTwoTv = null;
        target.mGradeTwoNameTv = null;
        target.mGradeThreeContainerRl = null;
        target.mGradeThreeTv = null;
        target.mGradeThreeNameTv = null;
        target.mGradeFourContainerRl = null;
        target.mGradeFourTv = null;
        target.mGradeFourNameTv = null;
        target.mGradeFiveContainerRl = null;
        target.mGradeFiveTv = null;
        target.mGradeFiveNameTv = null;
        target.mGradeSixContainerRl = null;
        target.mGradeSixTv = null;
        target.mGradeSixNameTv = null;
        target.mGradeSevenContainerRl = null;
        target.mGradeSevenTv = null;
        target.mGradeSevenNameTv = null;
        target.mMemberRightsGv = null;
        target.mMemberRightsSwitcherLl = null;
        target.mMemberRightsShowTv = null;
        target.mMemberRightsSwitcherIv = null;
        target.mMemberRightsContainerLl = null;
        target.mMemberRightsLv = null;

        // Listeners are removed through this object's own copies, because the fragment's fields
        // were nulled above. Removing each listener drops its captured reference to the fragment,
        // so a view that outlives the fragment does not keep it reachable.
        gradeZeroContainerView.setOnClickListener(null);
        gradeZeroContainerView = null;
        gradeOneContainerView.setOnClickListener(null);
        gradeOneContainerView = null;
        gradeTwoContainerView.setOnClickListener(null);
        gradeTwoContainerView = null;
        gradeThreeContainerView.setOnClickListener(null);
        gradeThreeContainerView = null;
        gradeFourContainerView.setOnClickListener(null);
        gradeFourContainerView = null;
        gradeFiveContainerView.setOnClickListener(null);
        gradeFiveContainerView = null;
        gradeSixContainerView.setOnClickListener(null);
        gradeSixContainerView = null;
        gradeSevenContainerView.setOnClickListener(null);
        gradeSevenContainerView = null;
        // The switcher is handled like the grade containers.
        switcherContainerView.setOnClickListener(null);
        switcherContainerView = null;
        // The three click-only views are cleared the same way, which covers every view given a
        // listener in the constructor.
        getGrowthValueView.setOnClickListener(null);
        getGrowthValueView = null;
        growthValueDetailView.setOnClickListener(null);
        growthValueDetailView = null;
        shopRightsDetailView.setOnClickListener(null);
        shopRightsDetailView = null;
    }

}
