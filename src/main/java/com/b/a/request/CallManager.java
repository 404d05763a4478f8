package com.b.a.request;

import com.net.client.util.DebugLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This is a util class to manage all {@link RequestCall} in app.
 * Call {@link #register(Object, RequestCall)} to associate a request call with a object,
 * if you want to cancel the http call, you can just call {@link #cancel(Object)} to cancel it.
 */
public class CallManager {

  private static volatile CallManager instance;

  /**
   * Lazily created singleton; the volatile field makes the double-checked locking publish a fully
   * built instance.
   */
  public static CallManager getInstance() {
    if (instance == null) {
      synchronized (CallManager.class) {
        if (instance == null) {
          instance = new CallManager();
        }
      }
    }
    return instance;
  }

  /**
   * Keyed by identity hash rather than equals, so equal targets keep separate sets, and the map
   * never holds the target itself.
   */
  private Map<Integer, Set<RequestCall>> callsByTarget = new HashMap<>();

  public void register(Object target, RequestCall call) {
    int hashCode = System.identityHashCode(target);
    Set<RequestCall> calls = callsByTarget.get(hashCode);
    if (calls == null) {
      calls = new HashSet<>();
      callsByTarget.put(hashCode, calls);
    }

    // Finished calls are pruned on every register, so a long-lived target's set does not keep
    // growing.
    Iterator<RequestCall> iterator = calls.iterator();
    while (iterator.hasNext()) {
      RequestCall requestCall = iterator.next();
      if (requestCall.isFinished()) {
        iterator.remove();
      }
    }

    calls.add(call);
  }

  public void cancel(Object target) {
    int hashCode = System.identityHashCode(target);
    Set<RequestCall> calls = callsByTarget.get(hashCode);
    if (calls != null) {
      Iterator<RequestCall> iterator = calls.iterator();
      while (iterator.hasNext()) {
        RequestCall call = iterator.next();
        if (!call.isFinished()) {
          call.cancel();
          DebugLog.log(call.getRequest().getFullUrl() + " is canceled!");
        } else {
          DebugLog.log(call.getRequest().getFullUrl() + " is end, no need to cancel");
        }
        // Every call is removed in this pass, finished or not, so the target's set is left empty
        // afterwards.
        iterator.remove();
      }
    }
  }
}
