/*
 * Computes the MD5 digest of a string or of a whole input stream and returns it as lowercase hex,
 * two characters per byte, so 32 characters for a digest. toHex walks the digest bytes, and
 * byteToHex splits each byte into its high and low nibble and looks both up in HEX_DIGITS.
 */
package com.elnolin.card.module.base.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 
 * 对字符串进行MD5加密
 */
public final class Md5Utils {

	private static final int HIGH_MASK = 0xf0;
	private static final int LOW_MASK = 15;
	private static final int SHIFT = 4;
	private static final String HEX_DIGITS[] = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	private Md5Utils() {
	}

	/**
	 * 数组转化为十六进制字符串
	 * 
	 * @param b
	 * @return
	 */
	private static String toHex(byte[] b) {
		StringBuffer ret = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			ret.append(byteToHex(b[i]));
		}
		return ret.toString();
	}

	/**
	 * 字节转化成HEX字符
	 * 
	 * @param b
	 * @return
	 */
	private static String byteToHex(byte b) {
		// The mask keeps bits 4 to 7 even for negative bytes: (byte)0xA7 gives cell 10 and low 7,
		// so "a7".
		int cell = (b & HIGH_MASK) >> SHIFT;
		int low = b & LOW_MASK;
		return HEX_DIGITS[cell] + HEX_DIGITS[low];
	}

	public static String md5(String content) {
		if (content == null) {
			throw new IllegalArgumentException("加密传入参数不正确!");
		}
		String retStr = "";
		String buffer = new String(content);
		MessageDigest alga;
		try {
			alga = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the digest of non-ASCII text depends
			// on that charset.
			alga.update(buffer.getBytes());
			retStr = toHex(alga.digest());
		} catch (NoSuchAlgorithmException e) {
		}
		return retStr;
	}

	public static String md5(InputStream is) {
		if (is == null) {
			throw new IllegalArgumentException("加密传入参数不正确!");
		}
		String retStr = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[1024 * 1024];
			while (true) {
				int l = is.read(buffer);
				// The stream is read to its end but not closed here, so the caller still owns it.
				if (l <= 0) {
					break;
				}
				md.update(buffer, 0, l);
			}
			retStr = toHex(md.digest());
		} catch (NoSuchAlgorithmException e) {
		} catch (IOException e) {
		}
		return retStr;
	}

}
