/*
 * Stand-in for the alarm-push server (a server is not rebuilt): on a loopback port it takes the
 * app's client registration (POST /client: client=TOKEN) and device list
 * (POST /devices: client=TOKEN&devices=ID,ID) and keeps the last of each.
 */
package com.ralnoto.alarmserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class AlarmServer {

	/** The last registered client token, and the last device list with the token it came with. */
	public volatile String client, devicesClient, devices;
	private final HttpServer server;

	public AlarmServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = new HashMap<String, String>();
				InputStream in = exchange.getRequestBody();
				for (String pair : new String(in.readAllBytes(), "UTF-8").split("&")) {
					String[] kv = pair.split("=", 2);
					form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
				String path = exchange.getRequestURI().getPath();
				int code = 200;
				if ("/client".equals(path)) {
					client = form.get("client");
				} else if ("/devices".equals(path)) {
					devicesClient = form.get("client");
					devices = form.get("devices");
				} else {
					code = 404;
				}
				exchange.sendResponseHeaders(code, -1);
				exchange.close();
			}
		});
		server.start();
	}

	/** The address to set as the app's alarm server. */
	public String url() {
		return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}
}
