package com.bratetra.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.client.ClientProtocolException;

/**
 * Plain blocking HTTP GET; it must run off the main thread.
 */
public final class HttpUtil {

	/**
	 * Returns the body of the answer as text. A URL that is not a valid URI throws
	 * URISyntaxException, and an answer outside 2xx throws ClientProtocolException.
	 */
	public static String getResponse(String url) throws URISyntaxException,
			IOException, ClientProtocolException {
		// A malformed URL string throws here, before any connection is made.
		URI uri = new URI(url);
		HttpURLConnection connection = (HttpURLConnection) uri.toURL()
				.openConnection();
		try {
			connection.setRequestMethod("GET");
			// getResponseCode sends the request and blocks until the status line arrives.
			int status = connection.getResponseCode();
			if (status < 200 || status >= 300) {
				throw new ClientProtocolException("Unexpected response status: "
						+ status);
			}
			// The body is always read as UTF-8, whatever charset the server declares.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			try {
				char[] buffer = new char[1024];
				int count;
				while ((count = reader.read(buffer)) != -1) {
					body.append(buffer, 0, count);
				}
			} finally {
				reader.close();
			}
			return body.toString();
		} finally {
			// In finally, so the connection is released also when the status check throws.
			connection.disconnect();
		}
	}
}
