/*
 * Older list fragment built on SuperListview that switches among four sibling containers (list,
 * empty, error, loading) by visibility. initViews looks up the containers, builds the adapter from
 * createAdapter and inflates the empty and error views. It then registers the fragment as the
 * refresh listener and, unless disabled, as the load-more listener through ThreeIntCallback.
 * onRefresh and onValuesChanged call the subclass's loadPage with a page number or a cursor.
 * Results come back through handleResponse and handleData, which pick the container, fill or
 * extend the adapter according to its concrete type, and turn load-more off when a page holds
 * fewer than 10 items.
 */
package com.elnolin.card.presentation.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.AppConfig;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.presentation.cardlist.CardAdapter;
import com.elnolin.card.presentation.common.recyclerview.superlistview.SuperListview;
import com.elnolin.card.presentation.common.widget.ObjectArrayAdapter;
import com.elnolin.card.presentation.common.widget.ThreeIntCallback;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;
import com.elnolin.card.presentation.home.home.HomeActivity;
import com.elnolin.card.presentation.shop.carts.CloudCartListFragment;
import com.elnolin.card.presentation.shop.privilege.activitydetail.ActivityDetailFragment;
import com.elnolin.card.presentation.user.address.AddressListFragment;
import com.elnolin.card.presentation.user.message.MessageCenterAdapter;
import com.elnolin.card.presentation.user.message.MessageCenterFragment;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;

@Deprecated
@LayoutId(layoutId = R.layout.fragment_card_list)
public abstract class CardListFragment extends BaseFragment implements
        BaseView, ThreeIntCallback, FireSwipeRefreshLayout.OnPullRefreshListener {

    protected SuperListview listView;

    protected BaseAdapter adapter;

    protected LinearLayout emptyContainer;

    protected FrameLayout errorContainer;

    protected LinearLayout loadingContainer;

    protected ImageView emptyImage;

    protected Button retryButton;

    private View footView;

    private TextView errorMessage;

    /**
     * Page number for page mode. onRefresh resets it to 1 and onValuesChanged pre-increments it.
     */
    protected int page = 1;

    /**
     * Starts true; handleData then sets it after each page according to whether that page was
     * full.
     */
    protected boolean hasMore = true;

    protected boolean loadingDisabled = false;

    /**
     * Read both in initViews and in handleData, so setting it after the views exist still stops
     * load-more from the next page on.
     */
    protected boolean loadMoreDisabled;

    /**
     * When true, the adapter is still created in initViews but not attached to the list.
     */
    protected boolean adapterBindingDisabled;

    /**
     * A negative value selects default_empty_view. setEmptyLayoutId takes effect only if called
     * before initViews inflates the empty view.
     */
    private int emptyLayoutId = -1;

    /**
     * A negative value selects default_error_view.
     */
    private int errorLayoutId = -1;

    private View.OnClickListener emptyClickListener;

    private long cursor = 0;

    /**
     * Selects whether loadPage receives the cursor or the page number.
     */
    protected boolean cursorMode = false;

    /**
     * True while the cursor request is the first page. handleData replaces the items then and
     * appends otherwise.
     */
    private boolean firstPage = true;

    private TextView emptyTextView;

    protected TextView tipText;

    /**
     * Chosen in addEmptyView from the concrete subclass type, or replaced by setEmptyText.
     */
    private String emptyText;

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        listView = (SuperListview) rootView.findViewById(R.id.listview);
        emptyContainer = (LinearLayout) rootView.findViewById(R.id.progress_empty_container);
        errorContainer = (FrameLayout) rootView.findViewById(R.id.progress_error_container);
        loadingContainer = (LinearLayout) rootView.findViewById(R.id.progress_container);

        adapter = createAdapter();

        // Both the empty and error views must exist before any result arrives, since handleData
        // and showError only switch visibility and set text.
        addEmptyView(emptyContainer);

        View errorView = LayoutInflater.from(getActivity())
                .inflate(errorLayoutId < 0 ? R.layout.default_error_view
                        : errorLayoutId, null);

        retryButton = (Button) errorView.findViewById(R.id.refetch_click);

        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        errorMessage = (TextView) errorView.findViewById(R.id.error_msg);

        errorContainer.addView(errorView);

        // A blank footer is added only when the host activity is a HomeActivity.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_blank_view, null);
            listView.getList().addFooterView(footView);
        }

        listView.setRefreshListener(this);

        if (!loadMoreDisabled) {
            // After each page, handleData re-adds or removes this listener depending on the page
            // size.
            listView.setLoadMoreListener(this, 1);
        }

        if (!adapterBindingDisabled) {
            listView.setAdapter(adapter);
        }

    }

    protected abstract BaseAdapter createAdapter();

    /**
     * The image and text are set only when the layout has an empty_text view. The text is picked
     * by the subclass type; any other subclass keeps the current emptyText. The click listener is
     * attached only if it was set before this runs.
     */
    protected void addEmptyView(LinearLayout emptyContainer) {
        View emptyView = LayoutInflater.from(getActivity())
                .inflate(emptyLayoutId < 0 ? R.layout.default_empty_view
                        : emptyLayoutId, null);

        if (emptyView != null) {
            emptyTextView = (TextView) emptyView.findViewById(R.id.empty_text);

            ImageView emptyImage = (ImageView) emptyView.findViewById(R.id.empty_img);

            if (emptyTextView != null) {
                emptyImage.setBackgroundResource(R.drawable.logo_smile);

                if (this instanceof AddressListFragment) {
                    emptyText = getString(R.string.empty_address_list);
                } else if (this instanceof CloudCartListFragment) {
                    emptyText = getString(R.string.empty_cart_list);
                } else if (this instanceof ActivityDetailFragment) {
                    emptyText = getString(R.string.privilege_empty_tips);
                } else if (this instanceof MessageCenterFragment) {
                    emptyText = getString(R.string.msg_empty);
                }

                emptyTextView.setText(emptyText);
            }
            emptyContainer.addView(emptyView);

            if (emptyClickListener != null) {
                emptyView.setOnClickListener(emptyClickListener);
            }
        }
    }

    /**
     * Shows the list and hides the other three containers, but only while the fragment is active.
     */
    protected void showChangeDialog() {
        if (this.isActive()) {
            listView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            errorContainer.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the error container without changing its message.
     */
    protected void finishToCartList() {
        if (this.isActive()) {
            errorContainer.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * An empty message falls back to error_default. The retry button in this container calls
     * onRefresh.
     */
    protected void showError(String message) {
        if (this.isActive()) {
            errorContainer.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
            if (TextUtils.isEmpty(message)) {
                errorMessage.setText(getString(R.string.error_default));

            } else {
                errorMessage.setText(message);
            }
        }
    }

    /**
     * Updates both the stored and the shown empty text, then switches to the empty container.
     */
    protected void setEmptyText(String emptyText) {
        if (this.isActive()) {
            this.emptyText = emptyText;
            if (emptyTextView != null) {
                emptyTextView.setText(this.emptyText);
            }
            finishToOrderedList();
        }
    }

    protected void finishToOrderedList() {
        if (this.isActive()) {
            emptyContainer.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading container only when there is nothing to display yet, so a refresh over a
     * filled list keeps the list visible.
     */
    protected void navigateToPay() {
        if (adapter == null || adapter.getCount() == 0) {
            loadingContainer.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * On success, Gson parses the data string into an array and hands it to handleData. For a
     * failed response, code -99 shows the network_error_info text. Any other code shows the
     * response message as a toast and leaves message empty, so the error container shows
     * error_default.
     */
    protected <T> void handleResponse(Class<T[]> dataClass, ApiResponse response) {
        if (response != null && response.isSuccess()) {
            Gson gson = new GsonBuilder().create();
            T[] items = gson.fromJson(response.getDataString(), dataClass);
            handleData(items);
        } else {
            String message = "";
            if (response != null) {
                if (response.getCodeAsInt() == -99) {
                    message = getString(R.string.network_error_info);

                } else {
                    CommonUtils.showToast(response.getMessage(), getActivity());
                }
            }
            showError(message);
        }
    }

    /**
     * All work runs on the UI thread and is skipped when the fragment has no activity. A null
     * array is still passed to the adapter on the first page and shows the empty container.
     */
    @SuppressWarnings("unchecked")
    protected <T> void handleData(final T[] items) {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On the first page, whether items is non-empty decides the container, and the
                    // adapter contents are replaced. The adapter's concrete type decides which
                    // setter is used, with ObjectArrayAdapter as the fallback cast.
                    if ((page == 1 && !cursorMode)
                            || (cursorMode && firstPage)) {
                        if (items != null && items.length > 0) {
                            showChangeDialog();
                        } else {
                            finishToOrderedList();
                        }

                        if (adapter instanceof CardAdapter) {
                            ((CardAdapter) adapter).setCards(items == null ? null : new ArrayList<>(Arrays
                                    .asList(items)));
                        } else if (adapter instanceof MessageCenterAdapter) {
                            ((MessageCenterAdapter) adapter)
                                    .setMessages(items == null ? null : new ArrayList(Arrays.asList(items)));
                        } else {
                            ((ObjectArrayAdapter) adapter).setItems(items);
                        }
                    } else {
                        // Later pages append only non-empty results; an empty page leaves the
                        // adapter as it is.
                        if (items != null && items.length > 0) {
                            if (adapter instanceof CardAdapter) {
                                ((CardAdapter) adapter).addCards(new ArrayList<>(Arrays
                                        .asList(items)));
                            } else if (adapter instanceof MessageCenterAdapter) {
                                ((MessageCenterAdapter) adapter)
                                        .appendMessages(new ArrayList(Arrays.asList(items)));
                            } else {
                                ((ObjectArrayAdapter) adapter).appendItems(items);
                            }
                        }
                    }

                    // Load-more stays on only if this page was full. For example, 10 items keep
                    // hasMore true and re-register the listener, while 7 items, 0 items or null
                    // set hasMore false and remove it, which ends paging until the next refresh.
                    if (items != null
                            && items.length >= Integer.parseInt("10")
                            && !loadMoreDisabled) {
                        hasMore = true;
                        listView.setLoadMoreListener(CardListFragment.this, 1);
                    } else {
                        hasMore = false;
                        listView.removeLoadMoreListener();
                    }

                    // finishLoading ends the list's loading state, and notifyDataSetChanged
                    // redraws the list after the adapter change.
                    listView.finishLoading();
                    adapter.notifyDataSetChanged();

                }
            });
        }
    }

    protected abstract void loadPage(long page);

    /**
     * Restarts from the first page. Cursor mode takes a new cursor from the current time and marks
     * the first page; page mode resets page to 1. No request throttling applies here.
     */
    @Override
    public void onRefresh() {
        navigateToPay();
        if (cursorMode) {
            firstPage = true;
            cursor = AppConfig.getCurrentTime();
            loadPage(cursor);
        } else {
            page = 1;
            loadPage((long) page);
        }
    }

    /**
     * Load-more callback; its three arguments are ignored. Cursor mode sends the stored cursor,
     * which moves only through setCursor. Page mode pre-increments page, so after page 1 it
     * requests page 2.
     */
    @Override
    public void onValuesChanged(int a, int b, int c) {
        if (hasMore && !loadMoreDisabled) {
            if (cursorMode) {
                firstPage = false;
                loadPage(cursor);
            } else {
                loadPage((long) ++page);
            }
        }
    }

    public void setLoadingDisabled(boolean loadingDisabled) {
        this.loadingDisabled = loadingDisabled;
    }

    public void setTipText(String tipText) {
        this.tipText.setText(tipText);
    }

    public void setEmptyLayoutId(int layoutId) {
        this.emptyLayoutId = layoutId;
    }

    public void setEmptyClickListener(View.OnClickListener listener) {
        emptyClickListener = listener;
    }

    /**
     * This is the only way to move the cursor after onRefresh sets it.
     */
    protected void setCursor(long cursor) {
        this.cursor = cursor;
    }

    /**
     * Lets subclasses tell whether the current cursor request is the first page.
     */
    protected boolean isFirstPage() {
        return firstPage;
    }

}
