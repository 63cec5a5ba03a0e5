package com.solrotro.appleshoot;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.TreeMap;

import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: plays the game on an 800x480 screen from the lines of the file named by
 * -Dplay: save KEY VALUE, wait SECONDS, tap X Y, drag X1 Y1 X2 Y2, back. With -Drealtime=true frames
 * follow the clock, for playing against a live second player.
 */
public class Play extends GameTestBase {
	/**
	 * True only when the system property "realtime" is "true".
	 */
	static final boolean REALTIME = Boolean.getBoolean("realtime");
	Object lastScreen;

	@Override
	protected void step(float seconds) {
		// Plays in 1/60 s frames: any positive time gives at least one frame, zero gives none.
		for (float t = 0; t < seconds; t += 1 / 60f) {
			// 16,666,667 ns is one 1/60 s frame; the deadline is taken before the frame, so its
			// own work counts toward it.
			long next = System.nanoTime() + 16_666_667L;
			super.step(1 / 60f);
			report();
			while (REALTIME && System.nanoTime() < next) Thread.onSpinWait();
		}
	}

	void report() {
		// Prints only when the screen object changes.
		if (screen() != lastScreen) System.out.println("SCREEN " + (lastScreen = screen()).getClass().getSimpleName());
	}

	@Test
	public void play() throws Exception {
		// Game log lines go to standard output alongside the script's.
		ShadowLog.stream = System.out;
		List<String> lines = Files.readAllLines(Paths.get(System.getProperty("play")));
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("appleshoot", 0);
		// First pass writes only the save lines, before start, so the game loads them when it
		// starts.
		for (String line : lines) {
			String[] w = line.trim().split("\\s+");
			if (w[0].equals("save")) {
				// Only "true" and "false" are stored as booleans; any other value must be an
				// integer or the run stops.
				if (w[2].equals("true") || w[2].equals("false"))
					prefs.edit().putBoolean(w[1], Boolean.parseBoolean(w[2])).commit();
				else prefs.edit().putInt(w[1], Integer.parseInt(w[2])).commit();
			}
		}
		start();
		report();
		for (String line : lines) {
			String[] w = line.trim().split("\\s+");
			System.out.println("> " + line.trim());
			float[] n = new float[w.length];
			// Save lines are skipped because their words are not numbers; any other word after the
			// command must parse as a float.
			for (int i = 1; i < w.length && !w[0].equals("save"); i++) n[i] = Float.parseFloat(w[i]);
			// Save lines and unknown commands do nothing here.
			switch (w[0]) {
			case "wait": step(n[1]); break;
			case "tap": tap(n[1], n[2]); break;
			case "drag": drag(n[1], n[2], n[3], n[4]); break;
			case "back": back(); break;
			}
		}
		// TreeMap sorts the keys so the printout has a stable order.
		System.out.println("SAVED " + new TreeMap<String, Object>(prefs.getAll()));
		System.out.println("FINISHING " + activity.isFinishing());
	}
}
