package com.elnolin.card.presentation.feeds;

import android.os.Bundle;

/**
 * Builds a FeedsFragment with its arguments.
 */
public final class FeedsFragments {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder entityId(String entityId) {
            args.putString(FeedsFragment.ARG_ENTITY_ID, entityId);
            return this;
        }

        public Builder fromShop(boolean fromShop) {
            args.putBoolean(FeedsFragment.ARG_FROM_SHOP, fromShop);
            return this;
        }

        public FeedsFragment build() {
            FeedsFragment fragment = new FeedsFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
