package network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Reads the ad server's JSON files. Its base address is the system property "adserver.base_url"; unset, every fetch
 * fails and answers null.
 */
public final class AdServerClient {
	public static final String BASE_URL_PROPERTY = "adserver.base_url";

	/** The base address, ending in "/" when set. */
	public static String getBaseUrl() {
		String base = System.getProperty(BASE_URL_PROPERTY, "");
		return base.isEmpty() || base.endsWith("/") ? base : base + "/";
	}

	/** HTTP GET of url, parsed as a JSON object; null when the server can't be reached or answers no JSON. */
	public static JSONObject fetchJson(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Any status other than 200 gives null without reading a body.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;)
					body.write(buffer, 0, n);
			}
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			return null;
		} finally {
			// Runs on every path, the early null included.
			if (connection != null)
				connection.disconnect();
		}
	}
}
