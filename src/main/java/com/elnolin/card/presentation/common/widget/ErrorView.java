/*
 * Replaces the contents of a given container with the default error layout. It shows the generic
 * error message and image, plus a visible retry button whose taps go to a RetryListener.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnolin.card.R;

public class ErrorView {

    public interface RetryListener {
        void onRetry();
    }

    private RetryListener retryListener;

    public ErrorView(Context context, ViewGroup vgError) {
        if (vgError != null) {
            // Existing children are removed first, so the container holds only this error layout.
            vgError.removeAllViews();
            vgError.setVisibility(View.VISIBLE);

            View root = LayoutInflater.from(context).inflate(R.layout.default_error_view, vgError);
            TextView error_msg = (TextView) root.findViewById(R.id.error_msg);
            ImageView error_img = (ImageView) root.findViewById(R.id.error_img);
            Button refetch_click = (Button) root.findViewById(R.id.refetch_click);

            error_msg.setText(context.getResources().getString(R.string.error_genernal));
            error_img.setImageResource(R.drawable.logo_cry);
            refetch_click.setVisibility(View.VISIBLE);
            refetch_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at click time, so setRetryListener can be called
                    // after construction. Until it is, taps do nothing.
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        }
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }
}
