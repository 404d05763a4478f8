/*
 * Filters out repeated clicks on the same key within a time window, using one static record of the
 * last accepted click that every caller shares. A click counts as fast only when its key equals
 * the last accepted key and less than the interval has passed since then. Fast clicks leave the
 * record untouched, so the window is measured from the last accepted click.
 */
package com.elnolin.card.utils;

/**
 * 防止快速点击工具（防止快速点击菜单，导致重复进入同一个页面等情况）
 *
 * 使用方法：
 *
 * 例如在 ItemClick(int position)中，对position位置的快速点击进行过滤
 * if(ClickFilter.isFastClick(position)) {
 *        return;
 * }
 * ...这里是处理点击事件逻辑...
 *
 */
public class ClickFilter {

	/**
	 * Time of the last accepted click; 0 means none yet, so the first click is never treated as
	 * fast.
	 */
	private static long lastTime = 0;

	private static long intervalMillis = 1000; // 默认间隔时间1000ms

	/**
	 * Key of the last accepted click; the no-argument overload uses -1 for all calls.
	 */
	private static int lastKey = -1;

	/**
	 *
	 * @return 是否是快速点击判断,以默认间隔时间:1000ms为标准。
	 */
	public static boolean isFastClick() {
		return isFastClick(-1);
	}

	/**
	 * 是否是快速点击判断
	 */
	public static boolean isFastClick(int key) {
		return isFastClick(key, intervalMillis);
	}

	/**
	 * 是否是快速点击判断
	 */
	public static boolean isFastClick(int key, long intervalMillisParam) {
		boolean result = false;
		long time = System.currentTimeMillis();
		long nowIntervalMillis = time - lastTime;
		// Example with the default 1000 ms: key 3 at t=0 is accepted, key 3 at t=500 is fast, key
		// 3 at t=1200 is accepted. A different key is always accepted and becomes the new last
		// key.
		if (lastKey == key && lastTime > 0 && nowIntervalMillis < intervalMillisParam) {
			result = true;
		} else {
			lastTime = time;
			lastKey = key;
		}
		return result;
	}
}
