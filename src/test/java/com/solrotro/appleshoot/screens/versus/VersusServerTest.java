package com.solrotro.appleshoot.screens.versus;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrotro.versus.VersusServer;

/** Pairing, relaying, the start state and leaving, as the server does them. */
public class VersusServerTest {
	public static final int PORT = 8766; // the versus_port setting

	/** A second player speaking the protocol by hand. */
	public static class Peer {
		Socket s;
		BufferedReader in;
		Writer out;

		public Peer() throws Exception {
			s = new Socket("127.0.0.1", PORT);
			s.setSoTimeout(5000);
			in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
			out = new OutputStreamWriter(s.getOutputStream(), "UTF-8");
		}

		public Peer send(String json) throws Exception {
			out.write(json + "\n");
			out.flush();
			return this;
		}

		public JSONObject read() throws Exception {
			return JSON.parseObject(in.readLine());
		}

		/** The next packet of that type (the start state may come more than once). */
		public JSONObject next(int type) throws Exception {
			JSONObject p;
			while ((p = read()).getIntValue("type") != type);
			return p;
		}

		public void close() throws Exception {
			s.close();
		}
	}

	VersusServer server;

	@Before
	public void up() throws Exception {
		server = new VersusServer(PORT);
		server.start();
	}

	@After
	public void down() throws Exception {
		server.close();
	}

	@Test
	public void pairsRelaysStartsAndTellsWhenThePartnerLeaves() throws Exception {
		Peer a = new Peer(), b = new Peer(), c = new Peer();
		c.send("{type:10,id:'c',shooter:1}").send("{type:15}"); // asks, then cancels
		Thread.sleep(200);
		a.send("{type:10,id:'a',shooter:3}");
		Thread.sleep(200);
		b.send("{type:10,id:'b',shooter:5}");
		JSONObject ma = a.read(), mb = b.read();
		assertEquals(11, ma.getIntValue("type"));
		assertEquals("b", ma.getString("oppid"));
		assertEquals(5, ma.getIntValue("shooter"));
		assertEquals(0, ma.getIntValue("side"));
		assertEquals("a", mb.getString("oppid"));
		assertEquals(3, mb.getIntValue("shooter"));
		assertEquals(1, mb.getIntValue("side"));
		assertEquals(ma.getIntValue("scene"), mb.getIntValue("scene"));
		assertTrue(ma.getIntValue("scene") >= 0 && ma.getIntValue("scene") <= 2);

		a.send("{type:12,vx:7.5,fire:true}");
		JSONObject shot = b.read();
		assertEquals(12, shot.getIntValue("type"));
		assertEquals(7.5f, shot.getFloatValue("vx"), 0);
		assertTrue(shot.getBooleanValue("fire"));

		a.send("{type:13}");
		b.send("{type:13}");
		assertEquals(1015, a.read().getIntValue("type"));
		assertEquals(1015, b.read().getIntValue("type"));

		a.close();
		assertEquals(15, b.read().getIntValue("type"));
		c.close();
		b.close();
	}
}
