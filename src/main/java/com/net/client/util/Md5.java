/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as lowercase hex text.
 */
package com.net.client.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5摘要类<br/>
 */
public class Md5 {

	private static final int LOW_NIBBLE_MASK = 0xF;
	private static final int HIGH_NIBBLE_SHIFT = 4;
	private static final int HIGH_NIBBLE_MASK = 0xf0;
	private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	private Md5() {
	}

	/**
	 * Convert array of bytes into a String of hex values
	 */
	private static String toHex(byte[] b) {
		// The 16-byte digest becomes 32 hex characters.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			sb.append(byteToHex(b[i]));
		}
		return sb.toString();
	}

	private static String byteToHex(byte b) {
		// Gives the high nibble, then the low nibble. Masking with 0xf0 first drops the sign bits
		// of the promoted byte. For byte 0xA7 (-89), (0xA7 & 0xF0) >> 4 = 10 gives "a" and 0xA7 &
		// 0xF = 7 gives "7", so the result is "a7".
		return HEX_DIGITS[(b & HIGH_NIBBLE_MASK) >> HIGH_NIBBLE_SHIFT]
				+ HEX_DIGITS[b & LOW_NIBBLE_MASK];
	}

	public static String md5(String message) {
		// A null message is rejected with IllegalArgumentException.
		if (message == null) {
			throw new IllegalArgumentException("MULTI_000523");
		}
		String variable = new String(message);
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
			try {
				byte[] b = md.digest(variable.getBytes("UTF-8"));
				variable = toHex(b);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} catch (NoSuchAlgorithmException e) {
			// Returns null when the MD5 algorithm is unavailable.
			variable = null;
		}

		return variable;
	}

	public static void main(String[] args) {
		System.out.println(md5("的是非得失法"));
	}

}
