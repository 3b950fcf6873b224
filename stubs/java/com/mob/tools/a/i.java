// Stand-in for MobTools' network helper (obfuscated name kept): real HTTP over HttpURLConnection.
// Parameters are UTF-8 url-encoded; headers are name/value pairs. I/O failures and HTTP statuses
// of 300 and above are thrown as UncheckedIOException (rawPost hands every status to its callback).
package com.mob.tools.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

public class i {
	private static final String FORM = "application/x-www-form-urlencoded";

	protected i() {}

	/** GET with params in the query string. Files cannot be sent with GET. */
	public String httpGet(String url, ArrayList<f<String>> params, ArrayList<f<String>> headers, ArrayList<f<?>> files) {
		noFiles(files, "GET");
		return request("GET", withQuery(url, query(params)), headers, null, null, null);
	}

	/** Form POST; multipart when files are given. encoded is a field whose value is already url-encoded. */
	public String httpPost(String url, ArrayList<f<String>> params, f<String> encoded, ArrayList<f<String>> headers, ArrayList<f<?>> files) {
		return form("POST", url, params, encoded, headers, files);
	}

	/** Same as httpPost with the PUT method. */
	public String httpPut(String url, ArrayList<f<String>> params, f<String> encoded, ArrayList<f<String>> headers, ArrayList<f<?>> files) {
		return form("PUT", url, params, encoded, headers, files);
	}

	/** POST of the params as one JSON object of strings. */
	public String jsonPost(String url, ArrayList<f<String>> params, ArrayList<f<String>> headers, ArrayList<f<?>> files) {
		noFiles(files, "JSON POST");
		JSONObject json = new JSONObject();
		try {
			if (params != null)
				for (f<String> p : params)
					json.put(p.a, p.b);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return request("POST", url, headers, "application/json;charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8), null);
	}

	/** POST of the raw body, params in the query string; the callback gets the status and body. */
	public void rawPost(String url, ArrayList<f<String>> params, c body, m_2 callback) {
		request("POST", withQuery(url, query(params)), null, "application/octet-stream", body == null ? null : body.a, callback);
	}

	private String form(String method, String url, ArrayList<f<String>> params, f<String> encoded, ArrayList<f<String>> headers, ArrayList<f<?>> files) {
		if (files == null || files.isEmpty()) {
			String body = query(params);
			if (encoded != null)
				body += (body.isEmpty() ? "" : "&") + encoded.a + "=" + encoded.b;
			return request(method, url, headers, FORM, body.getBytes(StandardCharsets.UTF_8), null);
		}
		String boundary = "----mob" + System.nanoTime();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ArrayList<f<String>> fields = params == null ? new ArrayList<f<String>>() : new ArrayList<f<String>>(params);
			if (encoded != null)
				fields.add(encoded);
			for (f<String> p : fields)
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.a + "\"\r\n\r\n" + p.b + "\r\n").getBytes(StandardCharsets.UTF_8));
			for (f<?> p : files) {
				File file = p.b instanceof File ? (File) p.b : new File(String.valueOf(p.b));
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.a + "\"; filename=\"" + file.getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
				out.write(Files.readAllBytes(file.toPath()));
				out.write("\r\n".getBytes(StandardCharsets.UTF_8));
			}
			out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return request(method, url, headers, "multipart/form-data; boundary=" + boundary, out.toByteArray(), null);
	}

	private static String request(String method, String url, ArrayList<f<String>> headers, String contentType, byte[] body, m_2 callback) {
		try {
			// No connect or read timeout is set, so HttpURLConnection's default of zero waits
			// without limit, whereas the library's network helper applies configurable timeouts.
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method);
			if (headers != null)
				for (f<String> h : headers)
					conn.setRequestProperty(h.a, h.b);
			if (body != null) {
				conn.setDoOutput(true);
				if (conn.getRequestProperty("Content-Type") == null)
					conn.setRequestProperty("Content-Type", contentType);
				OutputStream os = conn.getOutputStream();
				os.write(body);
				os.close();
			}
			int code = conn.getResponseCode();
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			String text = "";
			if (in != null) {
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				byte[] b = new byte[4096];
				for (int n; (n = in.read(b)) != -1;)
					buf.write(b, 0, n);
				in.close();
				text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
			}
			conn.disconnect();
			if (callback != null)
				callback.a(code, text);
			else if (code >= 300)
				throw new IOException("HTTP " + code + " from " + url + ": " + text);
			return text;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static String query(ArrayList<f<String>> params) {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			try {
				for (f<String> p : params) {
					if (sb.length() > 0)
						sb.append('&');
					sb.append(URLEncoder.encode(p.a, "UTF-8")).append('=').append(p.b == null ? "" : URLEncoder.encode(p.b, "UTF-8"));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return sb.toString();
	}

	private static String withQuery(String url, String query) {
		return query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
	}

	private static void noFiles(ArrayList<f<?>> files, String what) {
		if (files != null && !files.isEmpty())
			throw new IllegalArgumentException("files cannot be sent with " + what);
	}
}
