// Stand-in for the publisher's promo server: answers DownloadScreenImageAPI and serves a promo image.
package com.doodlemobile.promo;

import com.doodlemobile.gamecenter.utils.DDes;
import com.doodlemobile.gamecenter.utils.DGlobalParams;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class PromoServer {
	public static HttpServer start(final int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				byte[] body;
				String line = ex.getRequestMethod() + " " + ex.getRequestURI();
				if (ex.getRequestMethod().equals("POST")) {
					Map<String, String> form = new HashMap<String, String>();
					for (String kv : new String(ex.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
						String[] p = kv.split("=", 2);
						form.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
					}
					String api = form.get("api") == null ? null : DDes.getDesString(form.get("api"));
					line += " api=" + api + " pi=" + form.get("pi") + " ve=" + form.get("ve");
					String json = "DownloadScreenImageAPI".equals(api)
							? "{\"code\":" + DGlobalParams.Client_SUCCESS + ",\"msg\":\"[{\\\"marketuri\\\":\\\"market://details?id=com.doodlemobile.game\\\",\\\"featureuri\\\":\\\"http://127.0.0.1:" + port + "/feature.jpg\\\"}]\"}"
							: "{\"code\":" + DGlobalParams.Client_ERROR + ",\"msg\":\"unknown api\"}";
					body = DDes.getEncString(json).getBytes("UTF-8");
				} else {
					BufferedImage img = new BufferedImage(800, 480, BufferedImage.TYPE_INT_RGB);
					Graphics2D g = img.createGraphics();
					g.setColor(new Color(40, 120, 200));
					g.fillRect(0, 0, 800, 480);
					g.setColor(Color.WHITE);
					g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 120));
					g.drawString("Promo", 220, 280);
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					ImageIO.write(img, "png", out);
					body = out.toByteArray();
					ex.getResponseHeaders().set("Content-Type", "image/png");
				}
				System.out.println(line);
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
				ex.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
	}
}
