/*
 * Static logger that sends messages to Android Log only while enabled is set, filtered by a
 * one-letter level, and can also append each message to a per-day text file. Each public
 * warn/error/debug/info/verbose overload fills in defaultTag or a null throwable and ends in
 * print, which picks the Log method and may call writeToFile. init must run before any file
 * writing or deleteExpiredLog, because it sets logDir and logPrefix, which build the file paths.
 */
package com.elnolin.card.module.base.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 应用内log打印
 * 会覆盖debug/warn/info/verbose等api
 */
public class LogUtils {

	private static Boolean enabled = false;
	private static Boolean writeToFile = false;
	private static String logDir;
	private static String logPrefix;

	private static String defaultTag = "TAG";
	/**
	 * Level letter that print compares against; 'v' passes the check of every type.
	 */
	private static char logLevel = 'v';
	private static int keepDays = 7;

	/**
	 * SimpleDateFormat is not thread-safe; writeToFile is synchronized, so its own calls use these
	 * one at a time.
	 */
	private final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


	private LogUtils() {
		/* cannot be instantiated */
		throw new UnsupportedOperationException("u can't instantiate me...");
	}

	public static void init(Context context) {
		logDir = Environment.getExternalStorageDirectory().getPath() + File.separator + context.getPackageName();
		logPrefix = "Log";
	}

	public static void warn(Object o) {
		warn(defaultTag, o);
	}

	public static void warn(String tag, Object o) {
		warn(tag, o, null);
	}

	/**
	 * o must be non-null because toString is called on it here, and the same holds at every other
	 * level.
	 */
	public static void warn(String tag, Object o, Throwable e) {
		print(tag, o.toString(), e, 'w');
	}


	public static void error(Object o) {
		error(defaultTag, o);
	}

	public static void error(String tag, Object o) {
		error(tag, o, null);
	}

	public static void error(String tag, Object o, Throwable e) {
		print(tag, o.toString(), e, 'e');
	}

	public static void debug(Object o) {
		debug(defaultTag, o);
	}

	public static void debug(String tag, Object o) {
		debug(tag, o, null);
	}

	public static void debug(String tag, Object o, Throwable e) {
		print(tag, o.toString(), e, 'd');
	}

	public static void info(Object o) {
		info(defaultTag, o);
	}

	public static void info(String tag, Object o) {
		info(tag, o, null);
	}

	public static void info(String tag, Object o, Throwable e) {
		print(tag, o.toString(), e, 'i');
	}

	public static void verbose(Object o) {
		verbose(defaultTag, o);
	}

	public static void verbose(String tag, Object o) {
		verbose(tag, o, null);
	}

	public static void verbose(String tag, Object o, Throwable e) {
		print(tag, o.toString(), e, 'v');
	}

	private static void print(String tag, String msg, Throwable tr, char type) {
		if (enabled) {
			// Each branch needs both the type and a matching level; when no check passes, for
			// instance an error while the level is 'w', the message goes out through Log.v.
			if ('e' == type && ('e' == LogUtils.logLevel || 'v' == LogUtils.logLevel)) {
				Log.e(tag, msg, tr);
			} else if ('w' == type && ('w' == LogUtils.logLevel || 'v' == LogUtils.logLevel)) {
				Log.w(tag, msg, tr);
			} else if ('d' == type && ('d' == LogUtils.logLevel || 'v' == LogUtils.logLevel)) {
				Log.d(tag, msg, tr);
			} else if ('i' == type && ('d' == LogUtils.logLevel || 'v' == LogUtils.logLevel)) {
				Log.i(tag, msg, tr);
			} else {
				Log.v(tag, msg, tr);
			}
			if (LogUtils.writeToFile) {
				writeToFile(String.valueOf(type), tag, msg + tr == null ? "" : "\n" + Log.getStackTraceString(tr));
			}
		}
	}

	/**
	 * 打开日志文件并写入日志
	 *
	 */
	private static synchronized void writeToFile(String type, String tag, String msg) {
		Date now = new Date();
		String strDate = dateFormat.format(now);
		String date = dateTimeFormat.format(now);
		// Each line is the full timestamp, the type letter, the tag and the text, joined by
		// colons.
		String log = date + ":" + type + ":" + tag + ":" + msg;

		File dir = new File(logDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The name is logPrefix followed by the day, so all messages of one day go to one file.
		File file = new File(logDir, logPrefix + strDate);

		try {
			// true opens the file in append mode, so earlier lines of the same day are kept.
			FileWriter filerWriter = new FileWriter(file, true);
			BufferedWriter bufWriter = new BufferedWriter(filerWriter);
			bufWriter.write(log);
			bufWriter.newLine();
			bufWriter.close();
			filerWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void deleteExpiredLog() {
		Date expiredDate = getExpiredDate();
		String strDate = dateFormat.format(expiredDate);
		File expiredLog = new File(logDir, strDate + logPrefix);
		if (expiredLog.exists()) {
			expiredLog.delete();
		}
	}

	private static Date getExpiredDate() {
		Date now = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(now);
		// Calendar is lenient by default, so a negative day rolls back: day 3 minus 7 gives -4,
		// which resolves to a date in the previous month.
		cal.set(Calendar.DATE, cal.get(Calendar.DATE) - LogUtils.keepDays);
		return cal.getTime();
	}

}
