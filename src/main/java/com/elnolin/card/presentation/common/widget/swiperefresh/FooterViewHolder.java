/*
 * Holds the views of a list footer row and switches them between hidden, loading, end-of-data and
 * failed displays. setStatus picks the row's visibility and message text from a LoadMoreStatus.
 * Through setLoadingAnimation it either shows and starts the progress animation or hides and stops
 * it. The bottom view and text colour are adjusted by separate calls.
 */
package com.elnolin.card.presentation.common.widget.swiperefresh;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    private ImageView progressImage;

    private LinearLayout loadingRoot;

    private TextView infoText;

    private View bottomView;


    public FooterViewHolder(View view) {
        super(view);
        progressImage = (ImageView) view.findViewById(R.id.loading_progress);
        infoText = (TextView) view.findViewById(R.id.info_text);
        loadingRoot = (LinearLayout) view.findViewById(R.id.loading_root);
        bottomView = view.findViewById(R.id.bottom_view);
    }


    public void setStatus(LoadMoreStatus status) {
        // If the layout lacks any of the four views, every status change is ignored rather than
        // failing.
        if (loadingRoot == null || progressImage == null || infoText == null || bottomView == null) {
            return;
        }
        // A null status hides the row, the same as GONE.
        if (status == null) {
            loadingRoot.setVisibility(View.GONE);
            return;
        }

        switch (status) {
            case GONE:
                loadingRoot.setVisibility(View.GONE);
                break;
            case LOADING:
                loadingRoot.setVisibility(View.VISIBLE);
                setLoadingAnimation(true);
                infoText.setText(itemView.getContext().getString(R.string.load_more_loading));
                break;
            case END:
                loadingRoot.setVisibility(View.VISIBLE);
                setLoadingAnimation(false);
                infoText.setText(itemView.getContext().getString(R.string.refresh_end));
                break;
            case FAILED:
                loadingRoot.setVisibility(View.VISIBLE);
                setLoadingAnimation(false);
                infoText.setText(itemView.getContext().getString(R.string.load_more_load_error));
                break;
            // LoadMoreStatus as defined has no other values, so this branch is a fallback that
            // hides the row.
            default:
                loadingRoot.setVisibility(View.GONE);
                break;
        }
    }

    private void setLoadingAnimation(boolean startAnimation) {
        if (startAnimation) {
            progressImage.setVisibility(View.VISIBLE);
            // The resource is set again before the drawable is read, so the cast applies to the
            // loading animation rather than to whatever image was shown before.
            progressImage.setImageResource(R.drawable.loading_bottom_anim);
            AnimationDrawable drawable = (AnimationDrawable) progressImage.getDrawable();
            if (drawable != null) {
                drawable.start();
            }
        } else {
            // The image is reset in this branch too, so stop acts on the current animation
            // drawable.
            progressImage.setVisibility(View.GONE);
            progressImage.setImageResource(R.drawable.loading_bottom_anim);
            AnimationDrawable drawable = (AnimationDrawable) progressImage.getDrawable();
            if (drawable != null) {
                drawable.stop();
            }
        }
    }

    /**
     * Nothing in this class hides the bottom view again once it is shown.
     */
    public void showBottomView() {
        if (bottomView != null) {
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    public void setInfoTextColor(int color) {
        if (infoText != null) {
            infoText.setTextColor(color);
        }
    }


}
