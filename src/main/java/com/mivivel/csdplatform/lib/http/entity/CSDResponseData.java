/*
 * Pairs a parsed CSDResponse with a CSDHeader. Both are plain fields that stay null until their
 * setters run.
 */
package com.mivivel.csdplatform.lib.http.entity;

public class CSDResponseData {
    
    CSDResponse response;
    CSDHeader header;
    
    public CSDHeader getHeader() {
        return header;
    }
    
    public CSDResponse getResponse() {
        return response;
    }
    
    public void setHeader(CSDHeader header) {
        this.header = header;
    }
    
    public void setResponse(CSDResponse response) {
        this.response = response;
    }
    
    
}
