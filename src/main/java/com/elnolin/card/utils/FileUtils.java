package com.elnolin.card.utils;

import android.content.Context;

import com.elnolin.card.module.base.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * File helpers: the bundled app config, content hashes and stream copies.
 */
public class FileUtils {

    /** Default app config shipped in the assets, read when none was saved. */
    private static final String APP_CONFIG_ASSET = "app_config.json";

    /**
     * The bundled app config as text, or "" when the app ships none.
     */
    public static String readAssetText(Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(APP_CONFIG_ASSET);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * MD5 (lower-case hex) of a file, or of all files in a folder taken in name order; "" when
     * nothing can be read.
     */
    public static String getFileMd5(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            update(digest, file);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static void update(MessageDigest digest, File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                update(digest, child);
            }
        } else {
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    digest.update(buffer, 0, n);
                }
            } finally {
                in.close();
            }
        }
    }

    /**
     * Writes the rest of the stream into the file (created with its folders) and closes both.
     */
    public static void writeStreamToFile(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            copy(in, out);
        } finally {
            IoUtils.closeQuietly(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
