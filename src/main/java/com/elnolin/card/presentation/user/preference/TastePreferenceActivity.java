/*
 * Hosts the taste preference screen. A presenter built from the session's stored preference calls
 * showPreference, which stores the preference and swaps in the overview fragment, and bus events
 * switch between the overview and the editing fragment for one side. Save results are toasted or
 * broadcast, then passed on to the fragment in the container. Back from the editing fragment
 * reverts unsaved edits and returns to the overview instead of leaving.
 */
package com.elnolin.card.presentation.user.preference;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.user.UserTastePreferVo;
import com.elnolin.card.event.ProfileRefreshEvent;
import com.elnolin.card.event.TastePreferenceEvent;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.utils.ToastUtils;

@LayoutId(layoutId = R.layout.activity_taste_preference)
@Route("TastePreferenceActivity")
public class TastePreferenceActivity extends BaseActivity implements TastePreferenceContract.TastePreferenceView {

    /**
     * Argument key for the side to edit; the value SECTION_TASTE_CAN_NOT makes
     * TasteModificationFragment show disliked labels.
     */
    public static final String SECTION_TASTE_KEY = "SECTION_TASTE_KEY";
    public static final String SECTION_TASTE_CAN_NOT = "SECTION_TASTE_CAN_NOT";
    public static final String SECTION_TASTE_CAN = "SECTION_TASTE_CAN";

    @BindView(R.id.taste_empty_container)
    LinearLayout mEmptyContainer;

    private TastePreferencePresenterImpl presenter;
    private UserTastePreferVo currentPrefer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.taste_preference));
        initPresenter();
    }

    void initPresenter() {
        presenter = new TastePreferencePresenterImpl(this, RepositoryFactory.getUserSession().getTastePreference());
        presenter.start();
    }

    @Override
    public void showPreference(UserTastePreferVo prefer) {
        // A null preference or an inactive screen leaves the empty container and the fragments
        // unchanged.
        if (prefer == null || !isActive()) {
            return;
        }

        mEmptyContainer.setVisibility(View.GONE);
        currentPrefer = prefer;
        showFragment("TastePreferenceFragment", "");
    }

    private void showFragment(@NonNull String tag, String section) {
        // Both fragments get the same currentPrefer object under a key equal to their tag, and an
        // unknown tag does nothing. commitAllowingStateLoss lets the swap go through even after
        // state is saved, though the swap can then be lost if the activity is restored.
        switch (tag) {
            case "TastePreferenceFragment":
                Bundle bundle = new Bundle();
                bundle.putSerializable("TastePreferenceFragment", currentPrefer);
                TastePreferenceFragment tasteFragment = new TastePreferenceFragment();
                tasteFragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                        .replace(R.id.taste_container, tasteFragment, "TastePreferenceFragment")
                        .commitAllowingStateLoss();
                break;

            case "TasteModificationFragment":
                TasteModificationFragment sipFragment = new TasteModificationFragment();
                Bundle modBundle = new Bundle();
                modBundle.putSerializable("TasteModificationFragment", currentPrefer);
                modBundle.putString(SECTION_TASTE_KEY, section);
                sipFragment.setArguments(modBundle);
                getFragmentManager().beginTransaction()
                        .replace(R.id.taste_container, sipFragment, "TasteModificationFragment")
                        .commitAllowingStateLoss();
                break;
        }
    }

    @Subscribe
    public void onTastePreferEvent(@NonNull TastePreferenceEvent event) {
        // The event's tag picks the fragment, and for editing its section picks the side.
        showFragment(event.getTag(), event.getSection());
    }

    @Override
    public void showSaveResult(boolean isSuccess) {
        if (isSuccess) {
            // On success, other screens are told to refresh the profile; either way, the fragment
            // in the container learns the result if it implements DataChangeListener.
            BusProvider.getBus().post(new ProfileRefreshEvent());
        } else {
            ToastUtils.showToast(getResources().getString(R.string.save_failure));
        }

        Fragment fragment = getFragmentManager().findFragmentById(R.id.taste_container);
        if (null != fragment && fragment instanceof DataChangeListener) {
            ((DataChangeListener) fragment).onSaveResult(isSuccess);
        }
    }

    @Override
    public void onLoadFailed() {
        finish();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.taste_container);
        // restoreOriginal runs before the overview replaces the editing fragment, so unsaved
        // toggles are reverted while that fragment still exists.
        if (null != fragment && fragment instanceof TasteModificationFragment) {
            ((TasteModificationFragment) fragment).restoreOriginal();
            showFragment("TastePreferenceFragment", "");
        } else {
            super.onBackPressed();
        }

    }

    public TastePreferenceContract.TastePreferencePresenter getPresenter() {
        return presenter;
    }


    /**
     * 跳转
     */
    public static void start(Context context) {
        // A null context starts nothing.
        if (context != null) {
            Intent intent = new Intent(context, TastePreferenceActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转
     */
    public static void startForResult(Activity context, int requestCode) {
        if (context != null) {
            Intent intent = new Intent(context, TastePreferenceActivity.class);
            context.startActivityForResult(intent, requestCode);
        }
    }

}
