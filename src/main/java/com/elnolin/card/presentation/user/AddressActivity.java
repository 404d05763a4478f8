package com.elnolin.card.presentation.user;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.BaseActivity;

@b.a.a.k(a = R.layout.activity_address)
public class AddressActivity
    extends BaseActivity
{

    @b.a.a.u
    String uid;
    @b.a.a.u
    boolean chooseMode;

    @b.a.a.c_2
    void loadAddressList() {
        if (getFragmentManager().findFragmentByTag("addressListFragment") != null) {
            return;
        }
        // chooseMode and uid come from the intent extras, which are read before super.onCreate.
        AddressListFragment addressListFragment = AddressListFragmentBuilder.create().chooseMode(chooseMode).uid(uid).build();
        getFragmentManager().beginTransaction().add(R.id.container, addressListFragment, "addressListFragment")
            .commit();
    }

    @b.a.a.i(a = R.id.add_address_btn)
    public void onAddClick() {
        // In choose mode this list is finished once the detail screen starts, so going back from
        // the detail screen skips it.
        if (chooseMode) {
            AddressDetailActivity_.intentFor(this).chooseMode(true).start();
            this.finish();
        } else {
            AddressDetailActivity_.intentFor(this).start();
        }
    }
}
