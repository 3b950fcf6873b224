// Stand-in for xUtils 2 HttpRequest: only holds the HttpMethod enum the callers use.
package com.lidroid.xutils.http.client;

public final class HttpRequest {

	private HttpRequest() {
	}

	public enum HttpMethod {
		/**
		 * Only GET and POST here; xUtils 2 also lists PUT, DELETE, HEAD and others.
		 */
		GET, POST
	}
}
