/*
 * Hosts the shipping address list. On first creation the activity sets its title, places an
 * AddressListFragment in the container and passes its own launch extras down to it. Its add button
 * opens the new-address screen for a result. Callers open it through the two start methods, which
 * set the isSelect extra that the fragment receives. When the add screen returns OK, this activity
 * marks its own result OK so that a caller waiting for a result learns an address was added.
 */
package com.elnolin.card.presentation.user.address;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_address)
@Route("AddressActivity")
public class AddressActivity extends BaseActivity {

    public final static int REQUEST_ADDRESS = 0x01;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.shipping_address));
        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a duplicate list.
        if (savedInstanceState != null) {
            return;
        }
        AddressListFragment addressListFragment = new AddressListFragment();
        addressListFragment.setArguments(getIntent().getExtras());
        getFragmentManager().beginTransaction().add(R.id.container, addressListFragment, "addressListFragment")
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.add_address_btn)
    public void OnAddButtonClick() {
        AddressDetailNewActivity.launchFromActivity(this, null, false, REQUEST_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
        }
    }

    public static void start(Activity context, boolean isSelect) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("isSelect", isSelect);
        context.startActivity(intent);
    }

    /**
     * Only this overload starts for a result, so only fragment callers receive the OK set in
     * onActivityResult.
     */
    public static void start(Fragment fragment, boolean isSelect, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), AddressActivity.class);
        intent.putExtra("isSelect", isSelect);
        fragment.startActivityForResult(intent, requestCode);
    }
}
