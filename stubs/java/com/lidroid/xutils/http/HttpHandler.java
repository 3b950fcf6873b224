// Stand-in for xUtils 2 HttpHandler: one running request; callbacks are posted to the main thread, cancel() stops it silently.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpHandler<T> implements Runnable {

	private static final Pattern FILE_NAME = Pattern.compile("filename(\\*?)=\"?(?:[\\w-]+'[^']*')?([^\";]+)");

	private final Handler main = new Handler(Looper.getMainLooper());
	private final HttpMethod method;
	private final String url;
	private final RequestParams params;
	private final File target;
	private final boolean autoResume, autoRename;
	private final int soTimeout;
	private final String defaultCharset;
	private final RequestCallBack<T> callBack;
	private volatile boolean cancelled;
	private volatile HttpURLConnection conn;
	private Future<?> future;
	private long lastProgress;

	/** target null: the response body is read as text. */
	public HttpHandler(HttpMethod method, String url, RequestParams params, File target, boolean autoResume,
			boolean autoRename, int soTimeout, String defaultCharset, RequestCallBack<T> callBack) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.target = target;
		this.autoResume = autoResume;
		this.autoRename = autoRename;
		this.soTimeout = soTimeout;
		this.defaultCharset = defaultCharset;
		this.callBack = callBack;
	}

	public synchronized void start(ExecutorService executor) {
		future = executor.submit(this);
	}

	/** Stops the transfer; no callback is called afterwards. */
	public synchronized void cancel() {
		// Unlike xUtils 2, whose cancel() calls the callback's onCancelled, no callback follows
		// here: post() also drops callbacks already queued on the main thread.
		cancelled = true;
		if (future != null) {
			future.cancel(true);
		}
		HttpURLConnection c = conn;
		if (c != null) {
			c.disconnect();
		}
	}

	@Override
	public void run() {
		post(() -> callBack.onStart());
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			conn = c;
			c.setConnectTimeout(15000);
			c.setReadTimeout(soTimeout);
			c.setRequestMethod(method.name());
			if (params != null) {
				for (String[] h : params.headers) {
					// setRequestProperty replaces an earlier header of the same name, so only the
					// last value of a repeated name is sent; xUtils 2 addHeader sends each one.
					c.setRequestProperty(h[0], h[1]);
				}
			}
			long have = target != null && autoResume && target.isFile() ? target.length() : 0;
			if (have > 0) {
				c.setRequestProperty("Range", "bytes=" + have + "-");
			}
			if (method == HttpMethod.POST && params != null && !params.body.isEmpty()) {
				writeBody(c);
			}
			int code = c.getResponseCode();
			Object result;
			// xUtils 2 reports a 416 on a resumed download as a failure; this stub instead returns
			// the existing file as a success.
			if (code == 416 && have > 0) {
				result = target; // nothing left to fetch
			} else if (code < 200 || code > 299) {
				throw new HttpException(code, c.getResponseMessage());
			} else if (target == null) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try (InputStream in = c.getInputStream()) {
					copy(in, out, 0, c.getContentLengthLong(), false);
				}
				result = new String(out.toByteArray(), charsetOf(c.getContentType()));
			} else {
				result = save(c, code == 206 ? have : 0);
			}
			@SuppressWarnings("unchecked")
			final ResponseInfo<T> info = new ResponseInfo<T>((T) result, code);
			post(() -> callBack.onSuccess(info));
		} catch (final HttpException e) {
			post(() -> callBack.onFailure(e, e.getMessage()));
		} catch (final Throwable e) {
			post(() -> callBack.onFailure(new HttpException(e), e.getMessage()));
		} finally {
			HttpURLConnection c = conn;
			if (c != null) {
				c.disconnect();
			}
		}
	}

	private File save(HttpURLConnection c, long start) throws IOException {
		File parent = target.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		long length = c.getContentLengthLong();
		try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(target, start > 0)) {
			copy(in, out, start, length < 0 ? -1 : start + length, false);
		}
		String disposition = c.getHeaderField("Content-Disposition");
		Matcher m = disposition == null ? null : FILE_NAME.matcher(disposition);
		if (autoRename && m != null && m.find()) {
			String name = m.group(1).isEmpty() ? m.group(2) : URLDecoder.decode(m.group(2), "UTF-8");
			File renamed = new File(target.getAbsoluteFile().getParentFile(), new File(name.trim()).getName());
			if (!renamed.equals(target.getAbsoluteFile()) && target.renameTo(renamed)) {
				return renamed;
			}
		}
		return target;
	}

	/** Multipart body when a file part exists, form-urlencoded otherwise. */
	private void writeBody(HttpURLConnection c) throws IOException {
		List<Object> chunks = new ArrayList<Object>(); // byte[] or File
		boolean multipart = false;
		for (RequestParams.Part p : params.body) {
			multipart |= p.file != null;
		}
		if (multipart) {
			String boundary = "----xutils" + System.nanoTime();
			c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			for (RequestParams.Part p : params.body) {
				Charset cs = p.charset == null ? StandardCharsets.UTF_8 : Charset.forName(p.charset);
				String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.name + "\"";
				if (p.file != null) {
					head += "; filename=\"" + p.fileName + "\"\r\nContent-Type: " + p.mimeType;
				}
				chunks.add((head + "\r\n\r\n").getBytes(cs));
				chunks.add(p.file != null ? p.file : p.value.getBytes(cs));
				chunks.add("\r\n".getBytes(cs));
			}
			chunks.add(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		} else {
			StringBuilder sb = new StringBuilder();
			for (RequestParams.Part p : params.body) {
				sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(p.name, "UTF-8")).append('=')
						.append(URLEncoder.encode(p.value, "UTF-8"));
			}
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			chunks.add(sb.toString().getBytes(StandardCharsets.UTF_8));
		}
		long total = 0;
		for (Object o : chunks) {
			total += o instanceof File ? ((File) o).length() : ((byte[]) o).length;
		}
		c.setDoOutput(true);
		c.setFixedLengthStreamingMode(total);
		long done = 0;
		try (OutputStream out = c.getOutputStream()) {
			for (Object o : chunks) {
				if (o instanceof File) {
					try (InputStream in = new FileInputStream((File) o)) {
						done = copy(in, out, done, total, true);
					}
				} else {
					out.write((byte[]) o);
					done += ((byte[]) o).length;
				}
			}
		}
		progress(total, done, true, true);
	}

	private long copy(InputStream in, OutputStream out, long done, long total, boolean uploading) throws IOException {
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) != -1;) {
			if (cancelled) {
				throw new InterruptedIOException("cancelled");
			}
			out.write(buf, 0, n);
			done += n;
			progress(total, done, uploading, false);
		}
		if (!uploading) {
			progress(total, done, false, true);
		}
		return done;
	}

	/** At most every 100 ms, plus a final call; skipped while the total is unknown. */
	private void progress(final long total, final long current, final boolean uploading, boolean last) {
		long now = System.nanoTime() / 1000000;
		if (total <= 0 || (!last && now - lastProgress < 100)) {
			return;
		}
		lastProgress = now;
		post(() -> callBack.onLoading(total, current, uploading));
	}

	private String charsetOf(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				if (part.regionMatches(true, 0, "charset=", 0, 8)) {
					return part.substring(8).replace("\"", "").trim();
				}
			}
		}
		return defaultCharset;
	}

	private void post(final Runnable r) {
		main.post(() -> {
			if (!cancelled) {
				r.run();
			}
		});
	}
}
