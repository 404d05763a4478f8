/*
 * Paged list of messages for one time type. initData reads the time type and builds the presenter,
 * and initViews styles the list and triggers the first load. Each page returns through
 * showMessages, which passes it to the base list handling and moves the cursor to the last item's
 * creation time. loadPage sends the current cursor back to the presenter.
 */
package com.elnolin.card.presentation.user.message;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.message.MessageCenterBean;
import com.elnolin.card.presentation.common.CardListFragment;
import com.elnolin.card.utils.UiUtils;

public class MessageCenterFragment extends CardListFragment implements MessageContract.MessageView{
    private MessageContract.MessagePresenter presenter;
    int timeType;
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            timeType = bundle.getInt("getTimeType");
        }
        cursorMode = true;
        // The presenter holds this fragment as its view, so results come back through showMessages
        // and showError.
        presenter = new MessagePresenterImpl(RepositoryFactory.createMessageRepository(), this);
    }


    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        listView.getList().setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        listView.getList().setDividerHeight(UiUtils.dip2px(getActivity(), 1));
        // The first page is requested only once the list view exists.
        onRefresh();
    }

    @Override
    public void showMessages(MessageCenterBean[] list) {
        if (this.isAdded()) {
            MessageCenterBean[] dataList = list;
            handleData(dataList);
            // Runs on every page, but addEmptyFooter adds the 20 dp spacer only once.
            addEmptyFooter();
            if (dataList != null && dataList.length > 0) {
                // The cursor comes from the last item of this page; if that item is a date header
                // or has no message, the cursor is left unchanged.
                MessageCenterBean data = dataList[dataList.length - 1];
                if (data != null && data.getMessage() != null) {
                    setCursor(data.getMessage().getCreateTime());
                }
            }
        }
    }


    private void addEmptyFooter() {
        if (listView.getList().getFooterViewsCount() < 1) {
            View footer = LayoutInflater.from(getActivity()).inflate(R.layout.layout_common_empty_footer, null);
            footer.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, UiUtils.dip2px(getActivity(), 20)));
            listView.getList().addFooterView(footer);
        }
    }

    @Override
    public void showError(String errorInfo) {
        super.showError(errorInfo);
    }

    @Override
    protected void loadPage(long cursor) {
        // Passes the cursor straight to the presenter along with the time type.
        presenter.loadMessages(timeType,cursor);
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new MessageCenterAdapter(getActivity());
    }

    /**
     * Stores the time type under the same "getTimeType" key that initData reads.
     */
    public static MessageCenterFragment newInstance(int getTimeType) {
        MessageCenterFragment messageCenterFragment = new MessageCenterFragment();
        Bundle args = new Bundle();
        args.putInt("getTimeType",getTimeType);
        messageCenterFragment.setArguments(args);
        return messageCenterFragment;
    }

}
