/*
 * Maintains lists of RequestCall objects through their iterators, either removing finished calls
 * or cancelling unfinished ones and emptying the list.
 */
package com.net.client.util;

import com.b.a.request.RequestCall;

import java.util.Iterator;
import java.util.List;

public class ItemListUtil {


    /**
     * 删除已经完成的请求
     **/
    public static void removeFinished(List<RequestCall> list) {
        if (list != null) {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing through the list while iterating would cause. A null list is a no-op.
            Iterator<RequestCall> ii = list.iterator();
            while (ii.hasNext()) {
                RequestCall item = ii.next();
                if (item.isFinished()) {
                    ii.remove();
                }
            }
        }
    }

    /**
     * 取消所有请求，并删除
     **/
    public static void cancelAll(List<RequestCall> list) {
        if (list != null) {
            Iterator<RequestCall> ii = list.iterator();
            while (ii.hasNext()) {
                RequestCall item = ii.next();
                // Finished calls are not cancelled but are still removed, so the list always ends
                // empty.
                if (!item.isFinished()) {
                    item.cancel();
                }
                ii.remove();
            }
        }
    }
}
