/*
 * Stores string responses as private app files named by key, while CacheMeta keeps each key's
 * expiry. readCache checks the expiry before it opens the file and deletes the file if it has
 * expired. A write therefore has to record an expiry as well, or a later read finds the default
 * value and treats the entry as expired.
 */
package com.elnolin.card.module.error;

import android.content.Context;

import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileCache {

    public static void writeCache(Context context, String key, String value, long expires) {
        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(key, Context.MODE_PRIVATE);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos));
            writer.write(value);
            writer.close();

            // The expiry is saved only after the content has been written. If an IOException
            // occurs, the previous expiry stays in place.
            CacheMeta.getInstance(context).setExpiry(key, expires);
        } catch (IOException e) {
            Logger.e(android.util.Log.getStackTraceString(e));
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                Logger.e(android.util.Log.getStackTraceString(e));
            }
        }
    }

    public static String readCache(Context context, String key) {
        String result = null;
        BufferedReader reader = null;
        // An expired entry is deleted and reported as null, the same result as a missing or
        // unreadable file.
        if (CacheMeta.getInstance(context).isExpired(key)) {
            context.deleteFile(key);
            return result;
        }
        try {
            reader = new BufferedReader(new InputStreamReader(context.openFileInput(key)));
            StringBuilder sb = new StringBuilder();
            String line = "";
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so multi-line content comes back joined into a
                // single line.
                sb.append(line);
            }
            result = sb.toString();
        } catch (IOException e) {
            Logger.e(android.util.Log.getStackTraceString(e));
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Logger.e(android.util.Log.getStackTraceString(e));
            }
        }
        return result;
    }
}
