package com.solrotro.appleshoot.screens.versus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs network tasks in order on one background thread.
 */
public class BackgroundConnection {
	/**
	 * One thread, so connects and sends run in the order queued and never overlap.
	 */
	static ExecutorService worker = Executors.newSingleThreadExecutor();

	public static void put(Runnable task) {
		worker.execute(task);
	}
}
