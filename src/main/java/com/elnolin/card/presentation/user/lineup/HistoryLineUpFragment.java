/*
 * Shows the user's queue tickets in a paged list. The tickets come from a list passed in through
 * the arguments, from the presenter's paged loads for one shop or for all shops, or as a single
 * ticket fetched by id. initData reads the arguments that newInstance wrote and builds
 * LineUpPresenterImpl with the shop id and this fragment as its view. The presenter answers
 * through showQueueList, showQueueDetail, showError and refreshList. The list adapter receives
 * both this fragment and the presenter. The call and map handlers read selectedQueue, so it has to
 * be set before they run.
 */
package com.elnolin.card.presentation.user.lineup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.data.repository.LineQueueDataSource;
import com.elnolin.card.library.permission.MPermissions;
import com.elnolin.card.library.permission.annotation.PermissionGrant;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.CardListFragment;
import com.elnolin.card.presentation.common.widget.ObjectArrayAdapter;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 历史排队界面
 */
public class HistoryLineUpFragment extends CardListFragment implements LineUpContract.LineUpView {

    private ArrayList<QueueVo> queueList;
    private String entityId;
    private boolean singleQueueOrder;
    private boolean singleShop;
    private String queueId;
    private LineQueueDataSource dataManager;
    private LineUpContract.LineUpPresenter presenter;
    /**
     * Request codes 3 to 5 are the ones the permission proxy dispatches to the three success
     * handlers. REQUEST_SCAN and REQUEST_SCAN_RESULT are matched in onActivityResult.
     */
    public static final int REQUEST_SCAN = 0x01;
    public static final int REQUEST_SCAN_RESULT = 0x02;
    public static final int REQUEST_LOCATION_PERMISSION = 0x03;
    public static final int REQUEST_PHONE_PERMISSION = 0x04;
    public static final int REQUEST_CAMERA_PERMISSION = 0x05;
    /**
     * This is the extra key read from a scan result to decide whether the host activity closes.
     */
    public static final String EXTRA_TYPE = "TYPE_EXTRA";
    private QueueVo selectedQueue;
    boolean isFromShop;//是否门店过来
    boolean isFromHome;//是否首页过来

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            entityId = bundle.getString("entityId");
            singleQueueOrder = bundle.getBoolean("singleQueueOrder");
            singleShop = bundle.getBoolean("singleShop");
            queueId = bundle.getString("queueId");
            queueList = bundle.getParcelableArrayList("list");
            isFromShop = bundle.getBoolean("isFromShop");
            isFromHome = bundle.getBoolean("isFromHome");
        }
        // With a single ticket there is nothing more to page, so load-more is turned off.
        if (singleQueueOrder) {
            loadMoreDisabled = true;
        }
        setEmptyLayoutId(R.layout.empty_lineup_list);
        dataManager = RepositoryFactory.createLineQueueRepository();
        presenter = new LineUpPresenterImpl(dataManager, entityId, this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // A list passed in is shown at once, without a network load. Otherwise an empty list is
        // created, so that showQueueDetail can clear and fill it, and onRefresh starts loading.
        if (queueList != null) {
            if (getActivity() != null) {
                handleData(queueList.toArray());
            }
        } else {
            queueList = new ArrayList<>();
            onRefresh();
        }
    }

    @Override
    protected void loadPage(long page) {
        // The page is chosen in three ways. In single-ticket mode the page is ignored and the
        // ticket is fetched by queueId. In single-shop mode that shop's history is loaded.
        // Otherwise the queues of all shops are loaded. The long page number is narrowed to int.
        if (!singleQueueOrder) {
            if (singleShop) {
                presenter.loadHistory((int) page);
            } else {
                presenter.loadQueues((int) page);
            }
        } else {
            presenter.getQueueDetail(queueId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen redraws the rows from the adapter's current data.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showQueueDetail(QueueVo vo) {
        // A non-null ticket replaces the list's contents with that one entry. A null ticket leaves
        // the rows already shown untouched.
        if (vo != null) {
            queueList.clear();
            queueList.add(vo);
            handleData(queueList.toArray());
        }
    }


    @Override
    public void showQueueList(List<QueueVo> list) {
        // A null list makes finishToCartList run. A non-null list is shown only while the fragment
        // is attached to an activity.
        if (list != null) {
            if (getActivity() != null) {
                handleData(list.toArray());
            }
        } else {
            finishToCartList();
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        String error = "";
        if (errorInfo != null) {
            // Error code -99 shows the network error text. Any other error is toasted with its
            // message, and showError then gets the empty string. A null errorInfo also passes the
            // empty string.
            if (errorInfo.getCode() == -99) {
                error = getString(R.string.network_error_info);
            } else {
                CommonUtils.showToast(errorInfo.getMessage(), getActivity());
            }
        }
        showError(error);
    }

    @Override
    public void refreshList() {
        onRefresh();
    }

    @Override
    protected <T> void handleData(T[] data) {
        super.handleData(data);
    }

    @Override
    protected BaseAdapter createAdapter() {
        return createListAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected ObjectArrayAdapter createListAdapter() {
        return new HistoryLineUpAdapter(getActivity(), this, presenter, R.layout.item_line_up_detail);
    }

    public void requestCameraPermission() {
        // The camera request also asks for write access to external storage, and both must be
        // granted before the scan screen opens.
        MPermissions.requestPermissions(this, REQUEST_CAMERA_PERMISSION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestPhonePermission(QueueVo queue) {
        // selectedQueue must be set first, because the handlers read it to build the dialog or map
        // screen. The dial needs no permission.
        selectedQueue = queue;
        requestPhoneSuccess();
    }

    public void requestLocationPermission(QueueVo queue) {
        selectedQueue = queue;
        MPermissions.requestPermissions(HistoryLineUpFragment.this, REQUEST_LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @PermissionGrant(REQUEST_CAMERA_PERMISSION)
    void requestCameraSuccess() {
        // The scan screen is opened for a result, and the answer comes back in onActivityResult
        // with REQUEST_SCAN.
        CardRouter.build("ScanActivity").startActivityForResult(this, REQUEST_SCAN);
    }

    @PermissionGrant(value = REQUEST_PHONE_PERMISSION)
    void requestPhoneSuccess() {
        // The dialog text is built by formatting the selected ticket's shop phone number into the
        // history_line_up_str_01 string.
        final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.history_line_up_str_01, selectedQueue
                        .getEntityPhone()),
                getString(R.string.phone_call), getResources().getString(R.string.Ensure), getResources()
                        .getString(R.string.Cancel), MenuLogoDialog.DialogType.NOLOGO);
        dialog.setOkListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View view) {
                                     try {
                                         // ACTION_DIAL opens the dialer with the number filled in,
                                         // without placing the call. Any exception from starting
                                         // it is dropped, and the dialog is dismissed either way.
                                         Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + selectedQueue.getEntityPhone()));
                                         startActivity(intent);
                                     } catch (Exception e) {
                                         //ignored
                                     }
                                     dialog.dismissAllowingStateLoss();
                                 }
                             }
        ).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissAllowingStateLoss();
            }
        })
                .show(getFragmentManager(), "dialog");
    }

    @PermissionGrant(REQUEST_LOCATION_PERMISSION)
    void requestLocationSuccess() {
        // The map screen gets the selected shop's latitude, longitude, name and address as extras.
        CardRouter.build("MarkerActivity").putExtra("lat", selectedQueue.getLatitude())
                .putExtra("lng", selectedQueue.getLongitude()).putExtra("title", selectedQueue.getEntityName())
                .putExtra("address", selectedQueue.getEntityAddress()).start(this);
    }

    /**
     * The argument keys match the ones HistoryLineUpActivity uses for its extras and the ones
     * initData reads.
     */
    public static HistoryLineUpFragment newInstance(String entityId, boolean isSingleQueue, boolean singleShop, String queueId, ArrayList<QueueVo> list, boolean isFromShop, boolean isFromHome) {
        HistoryLineUpFragment fragment = new HistoryLineUpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);
        bundle.putBoolean("singleQueueOrder", isSingleQueue);
        bundle.putBoolean("singleShop", singleShop);
        bundle.putString("queueId", queueId);
        bundle.putParcelableArrayList("list", list);
        bundle.putBoolean("isFromShop", isFromShop);
        bundle.putBoolean("isFromHome", isFromHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once the fragment is detached, the result is ignored, because getActivity below would
        // have no host to finish.
        if (!isAdded()) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is handled. A scan answer whose type extra is anything other than 3,
            // including a missing extra that defaults to -1, closes the host activity. A
            // REQUEST_SCAN_RESULT answer always closes it.
            switch (requestCode) {
                case REQUEST_SCAN:
                    int intExtra = data.getIntExtra(HistoryLineUpFragment.EXTRA_TYPE, -1);
                    if (intExtra != 3) {
                        getActivity().finish();
                    }
                    break;
                case REQUEST_SCAN_RESULT:
                    getActivity().finish();
                    break;
            }
        }
    }
}
