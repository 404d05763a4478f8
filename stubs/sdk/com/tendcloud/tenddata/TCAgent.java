// Stand-in for TalkingData analytics (com.tendcloud.tenddata.TCAgent): nothing is sent; events are logged.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {
    public static void onEvent(Context context, String eventId) {
        Log.d("TCAgent", eventId);
    }

    public static void onEvent(Context context, String eventId, String label, Map map) {
        Log.d("TCAgent", eventId + " " + label + " " + map);
    }
}
