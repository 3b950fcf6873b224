/*
 * Wraps one outgoing call as a header plus a request payload. Each new instance builds its own
 * CSDHeader, while the payload stays null until setRequest is called.
 */
package com.mivivel.csdplatform.lib.http.entity;

import java.io.Serializable;

public class CSDRequest implements Serializable {
    private static final long serialVersionUID = -562005098855409537L;
    CSDHeader header = new CSDHeader();
    CSDRequestData request;

    public CSDHeader getHeader() {
        return header;
    }

    public CSDRequestData getRequest() {
        return request;
    }

    public void setHeader(CSDHeader header) {
        this.header = header;
    }

    public void setRequest(CSDRequestData request) {
        this.request = request;
    }
}
