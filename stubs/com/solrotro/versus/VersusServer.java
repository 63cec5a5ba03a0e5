// Stand-in for the game's versus server: pairs players and relays their packets (JSON lines).
package com.solrotro.versus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class VersusServer extends Thread {
	ServerSocket server;
	Client waiting;
	Random random = new Random();

	public static void main(String[] a) throws Exception {
		new VersusServer(a.length > 0 ? Integer.parseInt(a[0]) : 8766).run();
	}

	public VersusServer(int port) throws Exception {
		server = new ServerSocket(port);
		log("listening on " + port);
	}

	public void run() {
		try {
			while (true) new Client(server.accept()).start();
		} catch (Exception e) {
			log("stopped");
		}
	}

	public void close() throws Exception {
		server.close();
	}

	static void log(String s) {
		System.out.println("versus: " + s);
	}

	class Client extends Thread {
		Socket socket;
		Writer out;
		Client partner;
		String id = "?";
		int shooter;
		boolean ready;

		Client(Socket s) throws Exception {
			socket = s;
			out = new OutputStreamWriter(s.getOutputStream(), "UTF-8");
			log("connected " + s.getRemoteSocketAddress());
		}

		public void run() {
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
				String line;
				while ((line = in.readLine()) != null) handle(this, JSON.parseObject(line));
			} catch (Exception e) {
			}
			log(id + " dropped");
			leave(this);
			try {
				socket.close();
			} catch (Exception e) {
			}
		}

		synchronized void send(JSONObject p) {
			try {
				out.write(p.toJSONString() + "\n");
				out.flush();
			} catch (Exception e) {
			}
		}
	}

	synchronized void handle(Client c, JSONObject p) {
		int type = p.getIntValue("type");
		switch (type) {
		case 10:
			leave(c);
			c.id = p.getString("id");
			c.shooter = p.getIntValue("shooter");
			c.ready = false;
			if (waiting == null || waiting == c) {
				waiting = c;
				log(c.id + " waits");
			} else {
				int scene = random.nextInt(3);
				log("paired " + waiting.id + " and " + c.id + ", scene " + scene);
				match(waiting, c, scene, 0);
				match(c, waiting, scene, 1);
				waiting = null;
			}
			break;
		case 13:
			c.ready = true;
			if (c.partner != null && c.partner.ready) {
				log("start " + c.id + " and " + c.partner.id);
				JSONObject s = new JSONObject();
				s.put("type", 1015);
				c.send(s);
				c.partner.send(s);
			}
			break;
		case 15:
			log(c.id + " left");
			leave(c);
			break;
		default:
			if (type == 14) c.ready = false;
			if (c.partner != null) {
				log("relay " + type + " " + c.id + " -> " + c.partner.id);
				c.partner.send(p);
			}
		}
	}

	void match(Client c, Client opp, int scene, int side) {
		c.partner = opp;
		JSONObject m = new JSONObject();
		m.put("type", 11);
		m.put("id", c.id);
		m.put("oppid", opp.id);
		m.put("shooter", opp.shooter);
		m.put("scene", scene);
		m.put("side", side);
		c.send(m);
	}

	synchronized void leave(Client c) {
		if (waiting == c) waiting = null;
		if (c.partner != null) {
			JSONObject p = new JSONObject();
			p.put("type", 15);
			c.partner.send(p);
			c.partner.partner = null;
			c.partner = null;
		}
	}
}
