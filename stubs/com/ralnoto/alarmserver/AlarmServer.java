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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class AlarmServer {

	/** The last registered client token, and the last device list sent. */
	public volatile String client, devices;
	private final HttpServer server;

	public AlarmServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"), "UTF-8");
				String path = exchange.getRequestURI().getPath();
				if ("/client".equals(path)) {
					client = form.substring("client=".length());
				} else if ("/devices".equals(path)) {
					devices = form.substring(form.indexOf("&devices=") + "&devices=".length());
				}
				exchange.sendResponseHeaders(path.matches("/client|/devices") ? 200 : 404, -1);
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
