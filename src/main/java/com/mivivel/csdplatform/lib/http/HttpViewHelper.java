/*
 * Pairs a URI and an arbitrary object with their owning HttpBitmapUtils.
 */
package com.mivivel.csdplatform.lib.http;

class HttpViewHelper {

	private Object obj;
	private String uri;
	final HttpBitmapUtils outer;

	private HttpViewHelper(HttpBitmapUtils outer, String uri, Object obj) {
		this.outer = outer;
		this.uri = uri;
		this.obj = obj;
	}
}
