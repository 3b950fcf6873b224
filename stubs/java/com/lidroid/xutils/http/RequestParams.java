// Stand-in for xUtils 2 RequestParams: request headers and body parameters (text and file parts).
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only headers and body parts; the library's query-string parameters and raw body entity
 * have no counterpart here.
 */
public class RequestParams {

	final List<String[]> headers = new ArrayList<String[]>();
	final List<Part> body = new ArrayList<Part>();

	static final class Part {
		String name, value, fileName, mimeType, charset;
		File file;
	}

	public void addHeader(String name, String value) {
		headers.add(new String[] {name, value});
	}

	public void addBodyParameter(String name, String value) {
		Part p = new Part();
		p.name = name;
		p.value = value == null ? "" : value;
		body.add(p);
	}

	public void addBodyParameter(String name, File file, String fileName, String mimeType, String charset) {
		Part p = new Part();
		p.name = name;
		p.file = file;
		p.fileName = fileName == null ? file.getName() : fileName;
		p.mimeType = mimeType == null ? "application/octet-stream" : mimeType;
		p.charset = charset;
		body.add(p);
	}
}
