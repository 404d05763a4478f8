/*
 * Feeds a shop's comments to a RecyclerView as one header row with the shop name and logo, one row
 * per comment, and a footer row. Every comment is shifted down one position by the header, and the
 * footer sits after the last comment. Tapping the footer calls the presenter's loadMore. setNoMore
 * hides the footer after the presenter reports the last page. The comments list is the one passed
 * in, so entries the owner appends show up once the owner calls a notify method.
 */
package com.elnolin.card.presentation.shop.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.home.Comment;
import com.elnolin.card.presentation.common.widget.LoadMoreRecyclerView;
import com.elnolin.card.presentation.home.compments.ShopCommentView;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter implements LoadMoreRecyclerView.OnVisibleViewListener {

    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_COMMENT = 2;
    private static final int VIEW_TYPE_FOOTER = 3;

    private Context context;
    private String shopName;
    private String shopLogoUrl;
    private List<Comment> comments;
    private CommentListContract.Presenter presenter;
    private boolean noMore;

    public CommentAdapter(Context context, CommentListContract.Presenter presenter, List<Comment> comments, String shopName, String shopLogoUrl) {
        this.context = context;
        this.comments = comments;
        this.presenter = presenter;
        this.shopName = shopName;
        this.shopLogoUrl = shopLogoUrl;

    }


    @Override
    public int getItemViewType(int position) {
        // With three comments: position 0 is the header, 1 to 3 are comments, and 4 (size + 1) is
        // the footer.
        return position == 0 ? VIEW_TYPE_HEADER
                : (position == comments.size() + 1 ? VIEW_TYPE_FOOTER : VIEW_TYPE_COMMENT);
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View rowView;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                rowView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_shop_comment_list_header, parent, false);
                vh = new HeaderViewHolder(rowView);
                break;
            case VIEW_TYPE_COMMENT:
                // Comment rows are built in code rather than inflated; the layout params make each
                // row fill the list's width and wrap its content height.
                ShopCommentView commentView = new ShopCommentView(context);
                commentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                vh = new CommentViewHolder(commentView);
                break;
            case VIEW_TYPE_FOOTER:
                rowView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_shop_comment_list_footer, parent, false);
                vh = new FooterViewHolder(rowView);
                break;
            default:
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.nameView.setText(shopName);
            viewHolder.logoView.setImageURI(shopLogoUrl);

        } else if(holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;

            // Once noMore is true the footer is hidden on its next bind; the click listener is
            // still attached below.
            if(noMore) {
                viewHolder.footerView.setVisibility(View.GONE);
            }

            viewHolder.footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.loadMore();
                }
            });
        } else if(holder instanceof CommentViewHolder) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            // Subtracts one for the header, so position 1 binds comments.get(0).
            viewHolder.bind(comments.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows, not even header and footer. An empty list gives 2 rows,
        // header and footer. Three comments give 5.
        return comments == null ? 0 : comments.size() + 2;
    }

    @Override
    public synchronized void onVisibleViewChanged(LoadMoreRecyclerView view, LoadMoreRecyclerView.ScrollState state, int firstVisibleItem, int lastVisibleItem) {
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /**
     * Looks up the logo and name views once per holder so binding only sets their values.
     */
    static private class HeaderViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView logoView;
        public TextView nameView;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            logoView = (SimpleDraweeView) itemView.findViewById(R.id.shop_logo);
            nameView = (TextView) itemView.findViewById(R.id.shop_name);
        }
    }

    static private class CommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the ShopCommentView so bind can pass it the comment data directly.
         */
        public CommentViewHolder(ShopCommentView itemView) {
            super(itemView);

            commentView = itemView;
        }

        private ShopCommentView commentView;

        public void bind(Comment comment) {
            commentView.setData(comment);
        }
    }

    /**
     * The whole inflated footer row is the view that is hidden and tapped.
     */
    static private class FooterViewHolder extends RecyclerView.ViewHolder {


        public View footerView;

        public FooterViewHolder(View itemView) {
            super(itemView);

            footerView = itemView;
        }
    }
}
