/*
 * Keeps one socket to the versus server. connect opens it and starts a reader thread that parses
 * each line as a DataPackage and hands it to receive. receive either updates VersusGlobal or
 * queues the packet in packages for the match screen. sendMessages writes lines, and update polls
 * packages on the render thread.
 */
package com.solrotro.appleshoot.screens.versus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.alibaba.fastjson.JSON;
import com.solrotro.appleshoot.GameGlobal;
import com.solrotro.appleshoot.R;

/**
 * The one connection to the versus server: lines of JSON both ways; a reader thread keeps
 * VersusGlobal up to date and queues the partner's shots and surrender for the match.
 */
public class VersusClient {
	static VersusClient instance;
	Socket socket;
	Writer out;
	public ConcurrentLinkedQueue<DataPackage> packages = new ConcurrentLinkedQueue<DataPackage>();

	public static synchronized VersusClient getInstance() {
		if (instance == null) instance = new VersusClient();
		return instance;
	}

	/**
	 * (Re)connects to the server named in the settings; false when it is not reached in time.
	 */
	public synchronized boolean connect() {
		// Closing first swaps in a new socket, so the old reader thread sees s != socket and exits
		// without marking the partner gone.
		close();
		try {
			socket = new Socket();
			socket.connect(new InetSocketAddress(GameGlobal.gameActivity.getString(R.string.versus_host),
					Integer.parseInt(GameGlobal.gameActivity.getString(R.string.versus_port))), VersusVar.CONNECT_TIMEOUT);
			out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			final Socket s = socket;
			final BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			VersusGlobal.playerID = UUID.getUUID();
			VersusGlobal.alive = true;
			new Thread() {
				public void run() {
					try {
						String line;
						while ((line = in.readLine()) != null) receive(JSON.parseObject(line, DataPackage.class));
					} catch (Exception e) {
						Logg.dg("read: " + e);
					}
					// Only the current connection's reader, ending by stream close or error, flags
					// the link dead and the partner as left.
					if (s != socket) return;
					VersusGlobal.alive = false;
					VersusGlobal.oppLeft = true;
				}
			}.start();
			return true;
		} catch (Exception e) {
			Logg.dg("connect: " + e);
			VersusGlobal.alive = false;
			return false;
		}
	}

	public synchronized void close() {
		VersusGlobal.alive = false;
		try {
			if (socket != null) socket.close();
		} catch (Exception e) {
		}
		socket = null;
	}

	public void receive(DataPackage p) {
		Logg.dg("got " + p.type);
		switch (p.type) {
		case 11:
			VersusGlobal.oppID = p.oppid;
			VersusGlobal.oppShooter = p.shooter;
			VersusGlobal.vsScene = p.scene;
			VersusGlobal.myside = p.side;
			VersusGlobal.oppLeft = false;
			VersusGlobal.oppRetry = false;
			// A new pairing drops packets left from an earlier match, and state 11 is set only
			// after the pairing fields.
			packages.clear();
			VersusGlobal.state = 11;
			break;
		case 12:
		case 16:
		case 17:
			packages.add(p);
			break;
		case 14:
			VersusGlobal.oppRetry = true;
			break;
		case 15:
			VersusGlobal.oppLeft = true;
			break;
		case 1015:
			VersusGlobal.state = 1015;
			break;
		}
	}

	/**
	 * Synchronised so packets from different threads never interleave; the newline ends each
	 * packet, matching readLine on the far side.
	 */
	public synchronized void sendMessages(String json, boolean flush) throws Exception {
		out.write(json + "\n");
		if (flush) out.flush();
	}
}
