/*
 * Hosts an address list fragment built from the uid and chooseMode extras, and opens the address
 * editor from the add button.
 */
package com.elnolin.card.presentation.user;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.BaseActivity;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_address)
public class AddressActivity
    extends BaseActivity
{

    @Extra
    String uid;
    @Extra
    boolean chooseMode;

    @AfterViews
    void loadAddressList() {
        // When the activity is recreated the fragment manager restores fragments added earlier.
        // This tag check stops a second list from being stacked in the container.
        if (getFragmentManager().findFragmentByTag("addressListFragment") != null) {
            return;
        }
        AddressListFragment addressListFragment = AddressListFragmentBuilder.create().chooseMode(chooseMode).uid(uid).build();
        getFragmentManager().beginTransaction().add(R.id.container, addressListFragment, "addressListFragment")
            .commit();
    }

    @Click(R.id.add_address_btn)
    public void onAddClick() {
        // In choose mode the editor opens in choose mode too and this screen finishes, so going
        // back from the editor skips the list. Otherwise the list stays underneath.
        if (chooseMode) {
            AddressDetailActivity_.intentFor(this).chooseMode(true).start();
            this.finish();
        } else {
            AddressDetailActivity_.intentFor(this).start();
        }
    }
}
