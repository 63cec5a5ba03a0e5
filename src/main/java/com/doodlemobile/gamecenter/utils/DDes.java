/*
 * Encrypts a string to lowercase hex and back, each call building a fresh cipher from the fixed
 * key; both directions return null on any failure instead of throwing.
 */
package com.doodlemobile.gamecenter.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// DES/ECB/PKCS5Padding with a fixed key, as hex text: the promo server's protocol
public class DDes {
	private static final byte[] KEY = "dmgc2012".getBytes();

	public static String getEncString(String plain) {
		try {
			StringBuilder s = new StringBuilder();
			for (byte b : cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes("UTF-8")))
				s.append(String.format("%02x", b));
			return s.toString();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getDesString(String enc) {
		try {
			// Two hex digits per byte, so an odd trailing digit is dropped; a non-hex pair throws
			// and the method returns null.
			byte[] b = new byte[enc.length() / 2];
			for (int i = 0; i < b.length; i++)
				b[i] = (byte) Integer.parseInt(enc.substring(i * 2, i * 2 + 2), 16);
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(b), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	private static Cipher cipher(int mode) throws Exception {
		Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
		c.init(mode, new SecretKeySpec(KEY, "DES"));
		return c;
	}
}
