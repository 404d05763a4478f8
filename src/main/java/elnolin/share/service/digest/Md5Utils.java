/*
 * Produces the MD5 digest of a string as lowercase hexadecimal. md5 hashes the string's bytes,
 * toHex walks the digest, and byteToHex turns each byte into two characters through the hexDigits
 * table.
 */
package elnolin.share.service.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {

	private static final int LOW_NIBBLE_MASK = 0x0f;

	private static final int NIBBLE_SHIFT = 4;

	private static final int HIGH_NIBBLE_MASK = 0xf0;

	private Md5Utils() {
	}

	/**
	 * Index i holds the lowercase hex character for value i, so any nibble from 0 to 15 maps
	 * directly to its digit.
	 */
	private static final String[] hexDigits = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	// 转换字节数组为16进制字串
	private static String toHex(byte[] b) {
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			s.append(byteToHex(b[i]));
		}
		return s.toString();
	}

	private static String byteToHex(byte b) {
		// The byte is masked before the shift so a negative byte cannot carry sign bits into the
		// index. For example, byte -1 (0xff) gives index 15 twice and becomes "ff".
		return hexDigits[(b & HIGH_NIBBLE_MASK) >> NIBBLE_SHIFT]
				+ hexDigits[b & LOW_NIBBLE_MASK];
	}

	/**
	 * MD5加密
	 */
	public static String md5(String sSource) {
		String sReturn = null;
		// A null source gives null rather than a digest.
		if (sSource == null) {
			return sReturn;
		}
		sReturn = new String(sSource);

		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// MD5 always yields 16 bytes, so the hex result is 32 characters long.
			byte[] results = md.digest(sReturn.getBytes());
			sReturn = toHex(results);
		} catch (NoSuchAlgorithmException e) {

		}
		return sReturn;
	}
}
