/*
 * Downloads a URL's whole body into memory by reading 4096-byte chunks until end of stream; any
 * connection or read failure is thrown to the caller.
 */
package com.doodlemobile.gamecenter.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DFetchManager {
	public static byte[] getImageFromNet(String uri) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
		InputStream in = c.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;)
			out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}
}
