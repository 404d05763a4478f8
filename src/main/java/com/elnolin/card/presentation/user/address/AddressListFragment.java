/*
 * Shows the user's saved addresses as cards and, when opened with the "isSelect" argument, lets a
 * tap choose one. loadPage ignores the page number and asks AddressListPresenter for the whole
 * list, which comes back through showAddresses. In select mode, a tap stores the row in
 * selectedAddress and saves it through the user session. It then posts AddressChangeEvent and
 * closes the activity. Otherwise the tap opens the detail screen for that address. onRefresh is
 * called on every resume.
 */
package com.elnolin.card.presentation.user.address;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.event.AddressChangeEvent;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.CardListFragment;
import com.elnolin.card.presentation.common.widget.ObjectArrayAdapter;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

public class AddressListFragment extends CardListFragment implements AddressListContract.View2 {

    private AddressListPresenter presenter;

    /**
     * Set once in initData from the "isSelect" argument; it stays false when the fragment has no
     * arguments.
     */
    boolean selectMode;

    /**
     * The tapped row in select mode, or the list's default address after each load. It is null
     * when the list is empty or has no default.
     */
    private AddressBean selectedAddress;

    @Override
    protected BaseAdapter createAdapter() {
        return createListAdapter();
    }

    @Override
    protected void initData() {
        // Paging is turned off because one call returns every address.
        setLoadingDisabled(true);
        loadMoreDisabled = true;
        presenter = new AddressListPresenter(this);

        if (getArguments() != null) {
            selectMode = getArguments().getBoolean("isSelect");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        // 10 dp serves as list padding on three sides and as the transparent divider height. Cards
        // therefore sit 10 dp apart, with no bottom padding.
        int padding = CommonUtils.dpToPx(getActivity(), 10.0F);
        listView.getList().setPadding(padding, padding, padding, 0);
        listView.getList().setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        listView.getList().setDividerHeight(padding);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddressBean item = (AddressBean) adapter.getItem(position);
                if (selectMode) {
                    selectedAddress = item;
                    saveSelectedAddress();
                } else {
                    // Outside select mode, the row's own default flag is passed along with the
                    // item.
                    AddressDetailNewActivity.launchFromActivity(getActivity(), item, item.isDefault(), 1);

                }
            }
        });
    }

    @Override
    protected void addEmptyView(LinearLayout emptyLayout) {
        emptyLayout.setGravity(Gravity.CENTER);
        LayoutInflater.from(getActivity()).inflate(R.layout.layout_address_list_empty, emptyLayout, true);
    }

    @Override
    protected void loadPage(long pageNo) {
        presenter.loadAddresses();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showAddresses(List<AddressBean> addressBeanList) {
        // A null or empty result clears the selection and goes to finishToOrderedList without
        // touching the adapter.
        if (addressBeanList == null || addressBeanList.isEmpty()) {
            selectedAddress = null;
            finishToOrderedList();
            return;
        }
        if (adapter != null && adapter instanceof AddressAdapter) {
            ((AddressAdapter) adapter).setItems(addressBeanList);
        }
        // After the rows are set, selectedAddress becomes the first address marked default, or
        // null if none is.
        selectedAddress = findDefaultAddress(addressBeanList);
        showChangeDialog();

    }

    private void saveSelectedAddress() {
        // The success callback reads selectedAddress when the response arrives. It skips both the
        // event and finish() if the fragment is no longer attached to an activity.
        RepositoryFactory.getUserSession().saveAddress(selectedAddress, "true", new MemberApi.AddressResponseCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                removePrevDialog();
                Activity activity = getActivity();
                if (activity != null) {
                    BusProvider.getBus().post(new AddressChangeEvent(selectedAddress));
                    activity.finish();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                removePrevDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    /**
     * A linear scan that returns the first default match; if two addresses are marked default, the
     * earlier one wins.
     */
    private AddressBean findDefaultAddress(List<AddressBean> addressBeans) {
        for (int i = 0; i < addressBeans.size(); i++) {
            if (addressBeans.get(i).isDefault()) {
                return addressBeans.get(i);
            }
        }
        return null;
    }

    /**
     * Assigns the inherited adapter field as well as returning it, so showAddresses and the click
     * listener reach the same AddressAdapter.
     */
    protected ObjectArrayAdapter createListAdapter() {
        adapter = new AddressAdapter(getActivity(), R.layout.item_address_list);
        return (ObjectArrayAdapter) adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, including the first one after creation.
        onRefresh();
    }

    /**
     * Only redraws the current rows; it does not fetch again.
     */
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    private class AddressAdapter extends ObjectArrayAdapter<AddressBean> {

        public AddressAdapter(Context context, int rowResourceId) {
            super(context, rowResourceId);
        }

        @Override
        protected int[] getChildResIds() {
            // The order matters: getTextView(0), (1) and (2) in bindItem index into this array.
            return new int[]{R.id.txt_name_item_address, R.id.name_txt, R.id.phone_txt};
        }


        @Override
        protected void bindItem(int index, AddressBean item) {
            // Province, city, optional town and street are joined with no separator. An empty or
            // null town is skipped, so it never adds the text "null".
            String address = item.getProvince() + item.getCity() + (TextUtils.isEmpty(item.getTown()) ? "" : item.getTown()) + item.getAddress();
            if (item.isDefault()) {
                address = getString(R.string.address_default, address);
            }
            // The text is rendered as HTML, so tags in the address_default string or in the
            // address parts show as formatting.
            getTextView(0).setText(Html.fromHtml(address));
            getTextView(1).setText(item.getLinkman());
            getTextView(2).setText(item.getCountryCode() + item.getMobile());

        }
    }


}
