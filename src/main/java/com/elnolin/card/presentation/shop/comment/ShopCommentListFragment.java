/*
 * Shows a shop's comment list. initData reads the arguments set by newInstance, and initViews
 * creates the presenter and asks for the first page. The presenter then calls showComments,
 * appendComments and showNoMore. showComments builds the adapter around the received list.
 * appendComments and showNoMore use that adapter and list, so they depend on showComments having
 * run first.
 */
package com.elnolin.card.presentation.shop.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.home.Comment;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.widget.LoadMoreRecyclerView;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_shop_comment_list)
public class ShopCommentListFragment extends BaseFragment implements CommentListContract.View2 {


    String shopName;
    String entityId;
    String shopLogoUrl;

    @BindView(R.id.comment_list)
    LoadMoreRecyclerView commentListRv;
    LinearLayoutManager linearLayoutManager;

    private CommentListContract.Presenter presenter;
    private CommentAdapter adapter;
    private List<Comment> comments;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            entityId = bundle.getString("entityId");
            shopName = bundle.getString("shopName");
            shopLogoUrl = bundle.getString("shopLogoUrl");
        }
    }

    @Override
    protected void initViews(View inflateView, Bundle savedInstanceState) {
        presenter = new CommentListPresenter(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        commentListRv.setLayoutManager(linearLayoutManager);

        // Requests page one right after the layout manager is set; entityId is null when no
        // arguments were given.
        presenter.loadComments(entityId);
    }

    @Override
    public void showComments(List<Comment> comments) {
        this.comments = comments;
        // A fresh adapter is created for each first page and also registered as the list's
        // visible-view listener.
        adapter = new CommentAdapter(getActivity(), presenter, comments, shopName, shopLogoUrl);
        commentListRv.setAdapter(adapter);
        commentListRv.setOnVisibleViewListener(adapter);
    }

    @Override
    public void appendComments(List<Comment> comments) {
        // Adds into the same list the adapter holds, so a notify is enough for the new rows to
        // appear.
        this.comments.addAll(comments);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoMore() {
        // The flag only takes effect when the footer is rebound, which the notify triggers.
        adapter.setNoMore(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * The argument keys here must match those read in initData.
     */
    public static ShopCommentListFragment newInstance(String entityId, String shopName, String shopLogoUrl) {

        ShopCommentListFragment fragment = new ShopCommentListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);
        bundle.putString("shopName", shopName);
        bundle.putString("shopLogoUrl", shopLogoUrl);
        fragment.setArguments(bundle);
        return fragment;
    }
}
