/*
 * Stores byte files either under a doodlemobile folder on external storage or in the app's private
 * internal storage. Both share one write helper that closes the stream and one read helper that
 * returns null on any I/O failure.
 */
package com.doodlemobile.gamecenter.utils;

import android.content.Context;
import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DFillPro {
	public static class SDCard {
		public static boolean hasSDCard() {
			return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		}

		static File file(String name) {
			return new File(Environment.getExternalStorageDirectory(), "doodlemobile/" + name);
		}

		public static void saveFile(String name, byte[] data) throws IOException {
			// Creates the doodlemobile folder first, since opening a stream in a missing directory
			// fails.
			file(name).getParentFile().mkdirs();
			write(new FileOutputStream(file(name)), data);
		}

		public static byte[] getFile(String name) {
			return read(file(name));
		}

		public static void deleteFile(String name) {
			file(name).delete();
		}
	}

	public static class innerPhone {
		public static void saveFile(String name, byte[] data, Context context) throws IOException {
			write(context.openFileOutput(name, Context.MODE_PRIVATE), data);
		}

		public static byte[] getFile(String name, Context context) {
			return read(context.getFileStreamPath(name));
		}
	}

	static void write(OutputStream out, byte[] data) throws IOException {
		out.write(data);
		out.close();
	}

	static byte[] read(File f) {
		try {
			// Sizes the buffer from the file length; a missing file gives length 0, but opening it
			// then throws, so the result is null.
			byte[] b = new byte[(int) f.length()];
			DataInputStream in = new DataInputStream(new FileInputStream(f));
			in.readFully(b);
			in.close();
			return b;
		} catch (IOException e) {
			return null;
		}
	}
}
