/*
 * Runs a group of requests and reports when the group has settled: calls added with load run all
 * at once, while calls added with loadLazy run one after another and stop at the first failure.
 * The expected order is prepare, then load or loadLazy, then optionally with or fillList, then
 * start, which throws unless prepare ran. Each call's outcome goes to its own Callback, and the
 * ProgressListener gets onProgress with the number of failed calls once every call is accounted
 * for.
 */
package com.b.a.request;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;

import com.network.http.R;
import com.net.client.util.AppContext;
import com.net.client.util.CallbackDispatcher;
import com.net.client.util.ItemListUtil;
import com.b.a.lifecycle.RequestManagerUtil;
import com.b.a.lifecycle.RequestTracker;
import com.http.request.HttpConfig;
import com.http.request.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 一组请求管理器,提供懒加载，重新加载功能
 */

public class RequestBuilder {
    //请求总数
    private int requestCount;
    //懒加载队列
    private List<RequestCall> waitingRequests;
    //普通加载队列
    private List<RequestCall> pendingRequests;
    //失败的普通请求
    private List<RequestCall> cachedRequests;
    //失败及未执行的懒加载请求
    private List<RequestCall> retryRequests;
    //所有完成请求（无论成功失败）
    private List<RequestCall> finishedRequests;

    /**
     * Per-call callbacks; entries survive reload, so re-sent calls report to the callbacks given
     * at load time.
     */
    private Map<RequestCall, Callback> callbacks;
    //是否已调用prepare()
    private boolean prepared;
    private HttpConfig executor;
    /**
     * Last listener passed to start, reused by reload.
     */
    private ProgressListener currentCallback;

    public RequestBuilder(HttpConfig executor) {
        //初始化等待队列和完成队列
        waitingRequests = new LinkedList<>();
        pendingRequests = new ArrayList<>();
        cachedRequests = new ArrayList<>();
        retryRequests = new ArrayList<>();
        finishedRequests = new ArrayList<>();
        callbacks = new HashMap<>(5);
        this.executor = executor;
    }

    /**
     * Resets every queue and count, so any calls loaded before prepare are dropped.
     */
    public RequestBuilder prepare() {
        this.prepared = true;
        clear();
        return this;
    }

    /**
     * Registers only the calls still queued now; start removes calls from both queues, so with
     * must come after the loads and before start.
     */
    public RequestBuilder with(FragmentActivity activity) {
        if (activity != null) {
            RequestTracker requestTracker = RequestManagerUtil.getForSupportActivity(activity);
            requestTracker.addRequests(this.pendingRequests);
            requestTracker.addRequests(this.waitingRequests);
        }
        return this;
    }

    public RequestBuilder with(Activity activity) {
        if (activity != null) {
            RequestTracker requestTracker = RequestManagerUtil.getForActivity(activity);
            requestTracker.addRequests(this.pendingRequests);
            requestTracker.addRequests(this.waitingRequests);
        }
        return this;
    }

    @RequiresApi(api = 17)
    public RequestBuilder with(android.app.Fragment fragment) {
        if (fragment != null) {
            RequestTracker requestTracker = RequestManagerUtil.getForFragment(fragment);
            requestTracker.addRequests(this.pendingRequests);
            requestTracker.addRequests(this.waitingRequests);
        }
        return this;
    }

    public RequestBuilder with(android.support.v4.app.Fragment fragment) {
        if (fragment != null) {
            RequestTracker requestTracker = RequestManagerUtil.getForFragment(fragment);
            requestTracker.addRequests(this.pendingRequests);
            requestTracker.addRequests(this.waitingRequests);
        }
        return this;
    }

    /**
     * 新建的call扔进这个包裹
     */
    public RequestBuilder fillList(List<RequestCall> callHolder) {
        if (callHolder == null) throw new IllegalArgumentException("callHolder can't be null");
        // A holder with 10 or more entries first drops finished calls; the calls still queued are
        // then appended, so this too belongs before start.
        if (callHolder.size() >= 10) {
            ItemListUtil.removeFinished(callHolder);
        }
        if (pendingRequests != null) {
            callHolder.addAll(pendingRequests);
        }
        if (waitingRequests != null) {
            callHolder.addAll(waitingRequests);
        }
        return this;
    }

    /**
     * 清理包裹
     */
    public static void trimList(List<RequestCall> callHolder) {
        ItemListUtil.cancelAll(callHolder);
    }

    /**
     * 真实请求
     */
    public <T> RequestBuilder load(Request request, Callback<T> callback) {
        request.setUseCache(false);
        // The returned call is only enqueued later by start; requestCount counts it so
        // notifyIfDone knows the group size.
        RequestCall call = (RequestCall) executor.execute(request);
        pendingRequests.add(call);
        callbacks.put(call, callback);
        requestCount++;
        return this;
    }

    /**
     * 懒加载方式请求
     */
    public <T> RequestBuilder loadLazy(Request request, Callback<T> callback) {
        request.setUseCache(false);
        RequestCall call = (RequestCall) executor.execute(request);
        waitingRequests.add(call);
        callbacks.put(call, callback);
        requestCount++;
        return this;
    }

    /**
     * 启动请求
     */
    public void start(ProgressListener callback) {
        startInternal(callback, false);
    }

    /**
     * 启动请求
     */
    private void startInternal(ProgressListener callback, boolean ignorePrepared) {
        // start() insists on prepare(). reload() passes ignorePrepared=true to skip this check.
        if (!prepared && !ignorePrepared) {
            throw new IllegalStateException("Please call prepare() first");
        }
        this.currentCallback = callback;
        // Parallel calls are enqueued before the lazy chain starts, so both run at the same time.
        processPending(callback);
        processWaiting(callback);
    }

    /**
     * 依次执行懒加载队列，前一个成功后才执行下一个
     */
    private void processWaiting(final ProgressListener callback) {
        // An empty chain reports right away; with no calls at all, finished 0 equals requestCount
        // 0, so onProgress(0) fires during start.
        if (waitingRequests.size() == 0) {
            notifyIfDone(callback);
        } else {
            //只取第一个，其余继续wait，最终完成（要么已经取出的都成功，totalRequest==数据队列size,要么存在失败，有了retry节点）回调
            final RequestCall call = waitingRequests.get(0);
            // Removed before enqueue so that waitingRequests.size() counts only calls not yet
            // started.
            waitingRequests.remove(call);
            final Callback back = callbacks.get(call);
            call.enqueue(new StringCallback() {
                @Override
                public void onSuccess(@Nullable String json) {
                    finishedRequests.add(call);
                    if (loadFromCache(call, false, json, back)) {
                        processWaiting(callback);
                    } else {
                        // When the response parsed as a failure, the rest of the chain is
                        // abandoned: the unstarted calls count as finished and go to retry, so the
                        // total can still be reached.
                        finishedRequests.addAll(waitingRequests);
                        retryRequests.addAll(waitingRequests);
                        waitingRequests.clear();
                        notifyIfDone(callback);
                    }
                }

                @Override
                public void onFailure(String url, String message) {
                    finishedRequests.add(call);
                    finishedRequests.addAll(waitingRequests);
                    retryRequests.add(call);
                    retryRequests.addAll(waitingRequests);
                    waitingRequests.clear();
                    notifyError(url, message, back);
                    notifyIfDone(callback);
                }
            });
        }
    }

    /**
     * 同时执行普通加载队列，失败的请求保存以便重新请求
     */
    private void processPending(final ProgressListener callback) {
        Iterator<RequestCall> iterator = pendingRequests.iterator();
        while (iterator.hasNext()) {
            final RequestCall call = iterator.next();
            // Each call leaves the queue as it is enqueued, so a second start finds nothing to
            // send.
            iterator.remove();
            final Callback back = callbacks.get(call);
            call.enqueue(new StringCallback() {
                @Override
                public void onSuccess(@Nullable String json) {
                    finishedRequests.add(call);
                    // The result is ignored because a failed parse has already been put in
                    // cachedRequests by loadFromCache.
                    loadFromCache(call, true, json, back);
                    notifyIfDone(callback);
                }

                @Override
                public void onFailure(String url, String message) {
                    finishedRequests.add(call);
                    cachedRequests.add(call);
                    notifyError(url, message, back);
                    notifyIfDone(callback);
                }
            });
        }
    }

    private void notifyIfDone(ProgressListener callback) {
        if (callback != null) {
            // Fires when every call is finished: 2 load and 3 loadLazy calls give requestCount 5;
            // if the first lazy call fails, all 3 lazy calls count as finished, and once both
            // parallel calls return, finished reaches 5 and onProgress gets 3 plus any failed
            // parallel calls.
            if (retryRequests.size() != 0 && finishedRequests.size() == requestCount - waitingRequests.size())
                callback.onProgress(cachedRequests.size() + retryRequests.size());
            else if (finishedRequests.size() == requestCount)
                callback.onProgress(cachedRequests.size() + retryRequests.size());
        }
    }

    /**
     * 重新请求失败的请求
     */
    public void reload() {
        // Does nothing when nothing failed; failed parallel calls run in parallel again, and
        // failed or skipped lazy calls re-form the chain in their old order.
        if (cachedRequests.size() != 0 || retryRequests.size() != 0) {
            pendingRequests.clear();
            pendingRequests.addAll(cachedRequests);
            cachedRequests.clear();
            waitingRequests.addAll(retryRequests);
            retryRequests.clear();
            finishedRequests.clear();

            // The count is reset to just the re-sent calls, for example 1 cached plus 3 retry
            // gives 4.
            requestCount = pendingRequests.size() + waitingRequests.size();
            startInternal(currentCallback, true);
        }
    }

    private <T> boolean loadFromCache(RequestCall call, boolean isPending, String json, Callback<T> callback) {
        boolean success = false;
        // The callback's generic type drives parsing, so the callback must be non-null.
        Type type = CallbackDispatcher.resolveCallbackType(callback);
        Response response = executor.getJsonUtils().parseResponse(json, type);
        // A response code of 0 is treated as failure: the call is recorded for reload in the list
        // matching its queue, and its callback gets onFailure.
        if (response.getCode() == 0) {
            if (isPending) {
                cachedRequests.add(call);
            } else {
                retryRequests.add(call);
            }
            notifyError(response.getUrl(), response.getMessage(), callback);
        } else {
            try {
                // The cast is unchecked because of erasure; a type mismatch surfaces as a
                // ClassCastException when the callback's typed onSuccess receives the value, and
                // it is caught below.
                T cacheResult = (T) response.getData();//处理泛型错误
                callback.onSuccess(cacheResult);
                success = true;
            } catch (Exception e) {
                // Any exception thrown by the callback's onSuccess lands here too and is reported
                // as a server error.
                notifyError("ERROR_UNKNOWN", AppContext.getString(R.string.dn_server_error), callback);
            }
        }
        return success;
    }

    private <T> void notifyError(String url, String message, Callback<T> callback) {
        callback.onFailure(url, message);
    }

    /**
     * prepared stays set, so start may follow clear without another prepare.
     */
    public void clear() {
        waitingRequests.clear();
        pendingRequests.clear();
        cachedRequests.clear();
        retryRequests.clear();
        finishedRequests.clear();
        requestCount = 0;
        callbacks.clear();
    }
}
