package com.elnolin.card.presentation.feeds;

import android.os.Bundle;

/**
 * Builds a FeedSettingFragment with its arguments.
 */
public final class FeedSettingFragments {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setUserId(String userId) {
            args.putString(FeedSettingFragment.ARG_USER_ID, userId);
            return this;
        }

        public FeedSettingFragment build() {
            FeedSettingFragment fragment = new FeedSettingFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
