/*
 * Checks that DDes encryption round-trips a string, that re-encrypting the decrypted text gives
 * the same ciphertext, and that input that is not a valid ciphertext decrypts to null rather than
 * throwing.
 */
package com.doodlemobile.gamecenter.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class DDesTest {
	@Test
	public void bothWaysAndWrongInput() {
		String enc = DDes.getEncString("DownloadScreenImageAPI");
		assertNotEquals("DownloadScreenImageAPI", enc);
		assertEquals("DownloadScreenImageAPI", DDes.getDesString(enc));
		assertEquals(enc, DDes.getEncString(DDes.getDesString(enc)));
		assertNull(DDes.getDesString("00ff"));
		assertNull(DDes.getDesString("not des"));
	}
}
