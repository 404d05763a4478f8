/*
 * Replaces a currency placeholder in TextView text with the symbol for a currency id. Known
 * symbols come from a cached map that is loaded when the class is loaded. An unknown id queues the
 * view on a per-id pending target and starts a remote lookup. When the lookup succeeds, the symbol
 * is saved and every queued view is updated. A later request for the same id while the lookup is
 * still running just joins the queue.
 */
package com.elnolin.card.utils;

import android.app.Activity;
import android.database.Observable;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.CurrencyBean;
import com.elnolin.card.data.api.ShopApi;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.presenter.ChooseCountPresenter;

import java.util.HashMap;
import java.util.Map;

public class CurrencyUtils {

    private static Map<String, String> symbols = new HashMap();

    /**
     * Placeholder text from resources that applyText replaces with the real symbol.
     */
    private static String currencyMark;

    static {
        //初始化货币符号数据
        symbols = RepositoryFactory.createCachedDataRepository().getCurrencySymbols();
        //默认当前货币符号
        currencyMark = ResUtils.getString(R.string.currency_unit_mark);
    }

    /**
     * One pending target per currency id that is still being looked up.
     */
    private static Map<String, CurrencyTarget> pendingLoaders = new HashMap<>();

    /**
     * 设置货币符号
     * 为TextView安全地设置货币符号数据
     *
     * @param view 要处理的TextView
     * @param text 要处理的文本
     */
    @UiThread
    public static synchronized void setSymbol(String symbolId, TextView view, String text) {
        applySymbol(symbolId, view, text);
    }

    /**
     * 设置货币符号
     * 为TextView安全地设置货币符号数据
     *
     * @param view 要处理的TextView
     */
    public static synchronized void setSymbol(String symbolId, TextView view, ChooseCountPresenter chooseCountPresenter) {
        applySymbol(symbolId, view, chooseCountPresenter);
    }

    /**
     * Only the first symbol registered for an id is kept. Each new id saves the whole map back to
     * the cache.
     */
    public static void registerSymbol(String symbolId, String symbol) {
        if (!symbols.containsKey(symbolId)) {
            symbols.put(symbolId, symbol);
            RepositoryFactory.createCachedDataRepository().saveCurrencySymbols(symbols);
        }
    }

    public static void applySymbol(String currencyKey, TextView view, Object formatable) {
        // An empty id gets the fixed fallback symbol and never triggers a lookup.
        if (TextUtils.isEmpty(currencyKey)) {
            applyText(view, formatable, "\uffe5");
        } else if (symbols.containsKey(currencyKey)) {
            applyText(view, formatable, symbols.get(currencyKey));
        } else {
            // Reusing the existing target means one lookup per id however many views ask for it.
            CurrencyTarget pending = pendingLoaders.get(currencyKey);
            if (pending != null) {
                applyPending(pending, view, formatable);
            } else {
                pending = new PendingCurrencyObservable(currencyKey);
                applyPending(pending, view, formatable);
                pendingLoaders.put(currencyKey, pending);
                // One attempt only. If it fails, the pending entry is dropped and the recursive
                // call with 0 does nothing, so a later request starts a fresh lookup.
                loadSymbol(currencyKey, 1);
            }
        }
    }

    private static void applyPending(CurrencyTarget target, TextView view, Object formatable) {
        if (formatable instanceof ChooseCountPresenter) {
            target.bindFormatter(view, (ChooseCountPresenter) formatable);
        } else if (formatable instanceof CharSequence) {
            target.bindText(view, (String) formatable);
        }
    }

    /**
     * A presenter formats with both the placeholder and the symbol. Plain text gets every
     * placeholder replaced: if the placeholder were "#", "#12" with symbol "$" would become "$12".
     * A null symbol turns into "", so the placeholder is removed.
     */
    private static void applyText(TextView view, Object formatable, String symbol) {
        if (formatable instanceof ChooseCountPresenter) {
            ChooseCountPresenter formatter = (ChooseCountPresenter) formatable;
            view.setText(formatter.format(currencyMark, symbol));
        } else if (formatable instanceof CharSequence) {
            String text = formatable.toString();
            symbol = symbol == null ? "" : symbol;
            if (currencyMark != null && symbol != null) {
                text = text.replace(currencyMark, symbol);
            }
            view.setText(text);
        }
    }

    /**
     * runLeft counts the remaining attempts; each failure calls again with one fewer.
     */
    private static void loadSymbol(final String key, final int runLeft) {
        if (runLeft > 0) {
            RepositoryFactory.createCachedDataRepository().getShopCurrency(key, new ShopApi.CurrencyCallback() {
                @Override
                public void onSuccess(CurrencyBean data) {
                    registerSymbol(data.getEntityId(), data.getCurrencySymbol());
                    // The pending target is looked up by the id the response returns.
                    CurrencyTarget currencyTarget = pendingLoaders.get(data.getEntityId());
                    currencyTarget.resolve();
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    if (runLeft - 1 <= 0) {
                        pendingLoaders.remove(key);
                    }
                    loadSymbol(key, runLeft - 1);
                }
            });
        }
    }

    private static class PendingCurrencyUpdate {
        private TextView view;
        private String text;
        private String symbolKey;
        private ChooseCountPresenter formatter;
        private boolean useText = true;

        public PendingCurrencyUpdate(TextView view, String text, String symbolKey) {
            this.view = view;
            this.text = text;
            this.symbolKey = symbolKey;
        }

        public PendingCurrencyUpdate(TextView view, ChooseCountPresenter formatter, String symbolKey) {
            this.view = view;
            this.formatter = formatter;
            this.symbolKey = symbolKey;
            useText = false;
        }

        public void apply() {
            // Skips views whose context is an Activity that is finishing; views with any other
            // context are always updated. The symbol is read from the map when the update is
            // applied.
            if (!(view.getContext() instanceof Activity) || !((Activity) view.getContext()).isFinishing()) {
                applyText(view, useText ? text : formatter, symbols.get(symbolKey));
            }
        }
    }

    private static class PendingCurrencyObservable extends Observable<PendingCurrencyUpdate> implements CurrencyTarget {

        private String currencyKey;

        public PendingCurrencyObservable(String currencyKey) {
            this.currencyKey = currencyKey;
        }

        @Override
        public void bindText(TextView view, String text) {
            registerObserver(new PendingCurrencyUpdate(view, text, currencyKey));
        }

        @Override
        public void bindFormatter(TextView view, ChooseCountPresenter chooseCountPresenter) {
            registerObserver(new PendingCurrencyUpdate(view, chooseCountPresenter, currencyKey));
        }

        @Override
        public void resolve() {
            // Each queued update runs once, and then the queue is emptied.
            for (PendingCurrencyUpdate observer : mObservers) {
                observer.apply();
            }
            unregisterAll();
        }
    }

    interface CurrencyTarget {
        void bindText(TextView view, String text);

        void bindFormatter(TextView view, ChooseCountPresenter chooseCountPresenter);

        void resolve();
    }

}
