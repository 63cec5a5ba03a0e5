package com.doodlemobile.gamecenter.utils;

import android.util.Base64;

/**
 * The encoded bytes never contain '+', '/', '=' or line breaks.
 */
public class DBase64 {
	// URL-safe alphabet, no padding: the result is a file name
	public static byte[] encode(byte[] data) {
		return Base64.encode(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
	}
}
