/*
 * Keeps the request calls registered for one host and cancels the unfinished ones when the host
 * pauses while finishing. Calls arrive through addRequest and addRequests, each of which also
 * prunes calls that have finished or been cancelled; of the lifecycle callbacks only onPause acts.
 */
package com.b.a.lifecycle;

import com.net.client.util.DebugLog;
import com.b.a.request.RequestCall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RequestTracker implements LifecycleListener, Serializable {
    /**
     * Calls stay here until a later add prunes them; cancelAll leaves cancelled calls in place.
     */
    private List<RequestCall> requests = new ArrayList();

    @Override
    public void onStart() {

    }

    @Override
    public void onPause(boolean isFinishing) {
       // An ordinary pause leaves requests running; only a finishing pause cancels.
       if(isFinishing){
           cancelAll();
       }
    }


    @Override
    public void onStop(boolean isFinishing) {

    }

    @Override
    public void onDestroy() {

    }

    public void cancelAll() {
        Iterator iterator = this.requests.iterator();

        while(iterator.hasNext()) {
            RequestCall call = (RequestCall)iterator.next();
            // Finished or already cancelled calls are only logged, not cancelled again.
            if(!call.isFinished() && !call.isCanceled()){
                call.cancel();
                DebugLog.log(call.getRequest().getFullUrl() + " is canceled!");
            }else {
                DebugLog.log(call.getRequest().getFullUrl() + " is end, no need to cancel");
            }
        }

    }

    public void addRequest(RequestCall call) {
        if (call != null) {
            this.requests.add(call);
            // The prune runs after the add, so a call that is already finished is dropped again at
            // once; a null call leaves the list untouched.
            Iterator iterator = this.requests.iterator();

            while(iterator.hasNext()) {
                RequestCall requestCall = (RequestCall)iterator.next();
                if (requestCall.isFinished() || requestCall.isCanceled()) {
                    iterator.remove();
                }
            }

        }
    }

    public void addRequests(List<RequestCall> calls) {
        if (calls != null) {
            this.requests.addAll(calls);
            Iterator iterator = this.requests.iterator();

            while(iterator.hasNext()) {
                RequestCall requestCall = (RequestCall)iterator.next();
                if (requestCall.isFinished() || requestCall.isCanceled()) {
                    iterator.remove();
                }
            }

        }
    }

}
