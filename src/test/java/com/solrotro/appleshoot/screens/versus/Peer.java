package com.solrotro.appleshoot.screens.versus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** A second player speaking the versus protocol by hand. */
public class Peer {
	public static final int PORT = 8766; // the versus_port setting

	Socket s;
	BufferedReader in;
	Writer out;

	public Peer() throws Exception {
		s = new Socket("127.0.0.1", PORT);
		// A packet that never comes fails the read after 5 s instead of hanging the test.
		s.setSoTimeout(5000);
		in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
		out = new OutputStreamWriter(s.getOutputStream(), "UTF-8");
	}

	public Peer send(String json) throws Exception {
		// One JSON object per line; flushed so it is sent at once.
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
