/*
 * Runs one registration request on its own thread and records a success in shared preferences. The
 * thread ID taken at construction is compared with LocalDefines.nClientRegistThreadID, so a caller
 * that increments that counter before starting a new thread makes older threads skip their
 * request. post is shared with RegistClientWithDeviceArrayToServer and sends form fields that
 * always start with the encoded client ID.
 */
package com.ralnoto.xingepush;

import android.content.Context;

import com.v380.v380.LocalDefines;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Registers the push token with the alarm server; success stores DEVICE_MESSAGE_RECEIVE. Gives up
 * when a newer one started.
 */
public class RegistClientToServer extends Thread {

	private final Context context;
	private final int nThreadID;

	public RegistClientToServer(Context context, int nThreadID) {
		this.context = context;
		this.nThreadID = nThreadID;
	}

	@Override
	public void run() {
		// The request is sent only while this is still the newest thread; the && keeps post from
		// running otherwise.
		if (nThreadID == LocalDefines.nClientRegistThreadID && post("/client", "")) {
			context.getSharedPreferences(LocalDefines.DEVICE_MESSAGE_RECEIVE, Context.MODE_PRIVATE).edit()
					.putBoolean(LocalDefines.DEVICE_MESSAGE_RECEIVE, true).commit();
		}
	}

	/**
	 * Returns true only for HTTP 200; any IOException, a timeout included, gives false. fields
	 * must begin with "&" to follow the client field, e.g. "&devices=3,7".
	 */
	static boolean post(String path, String fields) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(LocalDefines.strAlarmServer + path)
					.openConnection();
			// Five seconds each for connecting and for reading.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(("client=" + URLEncoder.encode(LocalDefines.strClientID, "UTF-8") + fields).getBytes("UTF-8"));
			out.close();
			return connection.getResponseCode() == 200;
		} catch (IOException e) {
			return false;
		}
	}
}
