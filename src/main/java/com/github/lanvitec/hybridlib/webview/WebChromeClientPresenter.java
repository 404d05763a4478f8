/*
 * Drives the WrapperWebView's title and progress bar from page events. Titles go straight to the
 * view, and progress changes animate the bar from its current value.
 */
package com.github.lanvitec.hybridlib.webview;

import android.widget.ProgressBar;

import com.github.lanvitec.hybridlib.util.AnimationUtils;

public class WebChromeClientPresenter {
    private ProgressBar mProgressBar;
    private WrapperWebView mWebView;

    public WebChromeClientPresenter(WrapperWebView webView) {
        mWebView = webView;
        mProgressBar = mWebView.getProgressBar();
    }

    public void onReceivedTitle(String title) {
        mWebView.setTitle(title);
    }

    public void onProgressChanged(int newProgress) {
        final int oldProgress = mProgressBar.getProgress();

        // At 100 or more, the bar is set first so the dismiss animation starts from the final
        // value. For example, 80 followed by 100 starts dismissing at 100. Lower values animate
        // from the old value to the new one.
        if (newProgress >= 100) {
            // 先setProgress，再执行dismiss动画
            mProgressBar.setProgress(newProgress);
            AnimationUtils.startDismissAnimation(mProgressBar, mProgressBar.getProgress());
            return;
        }

        AnimationUtils.startProgressAnimation(mProgressBar, oldProgress, newProgress);
    }


}
