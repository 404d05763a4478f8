/*
 * Hosts the shop search screen. onCreate adds a ShopSearchFragment built with the entityId extra.
 * setupActionBar installs a custom search bar whose title shows the current city. A city change
 * event refreshes that title through updateTitle.
 */
package com.elnolin.card.presentation.user;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.DataManager;
import com.elnolin.card.event.ChangeCityEvent;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.presentation.shop.ShopSearchFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_get_card)
public class GetCardActivity
    extends BaseActivity
{

    /**
     * Stays null until setupActionBar finds the title view; updateTitle checks for that.
     */
    private TextView titleView;

    @Extra
    String entityId;

    /**
     * Assigned by the GetCardActivity_ subclass in init_, before this class's onCreate runs.
     */
    @Pref
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FragmentManager restores fragments when the activity is recreated. Adding the fragment
        // only when the container is empty prevents a second copy.
        if (getFragmentManager().findFragmentById(R.id.container)==null) {
            getFragmentManager().beginTransaction().replace(R.id.container, ShopSearchFragment_.builder().inActivity(true).entityId(entityId).build()).commit();
        }
    }

    @AfterViews
    void initViews() {
        setupActionBar();
    }

    @Click(R.id.actionbar_back_btn)
    void onBackClicked() {
        onBackPressed();
    }

    /**
     * 城市变化
     * 
     * @param changeCityEvent
     */
    @com.squareup.otto.Subscribe
    public void onChangeCityEvent(ChangeCityEvent changeCityEvent) {
        updateTitle();
    }

    private void updateTitle() {
        // A city event that arrives before setupActionBar has run finds titleView null and changes
        // nothing.
        if (titleView!= null) {
            String name = dataManager.selectedCity().get();
            String cityName = dataManager.locatedCity().get();
            // The title falls back in this order: the selected city, then the located city, then
            // the fixed default string. For example, with no selected city and a located city of
            // X, the title shows X.
            if (TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(cityName)) {
                    name = cityName;
                } else {
                    name = "杭州";
                }
            }
            titleView.setText(name);
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar!= null) {
            actionBar.setCustomView(R.layout.actionbar_search);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setActionBarTitle(getString(R.string.title_search_activity));

            // Assigned before updateTitle, so the first call has a view to fill.
            titleView = (TextView) findViewById(R.id.actionbar_title);
            updateTitle();
            titleView.setOnClickListener(new GetCardTitleClickListener(this));

            findViewById(R.id.actionbar_back_btn).setOnClickListener(new GetCardBackClickListener(this));
        }
    }

}
