/*
 * Reports whether an active network exists and is available, using the application context's
 * ConnectivityManager. It returns false when that service is missing.
 */
package com.net.client.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

	/*是否有网络连接*/
	public static boolean isNetworkAvailable(Context context){
		ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null){
			NetworkInfo ni = cm.getActiveNetworkInfo();
			return ni != null && ni.isAvailable();
		}
		return false;
	}
}
