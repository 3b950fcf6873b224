/*
 * Holds the payload of one request: a target server path set through setUrl, a parameter map
 * filled through putParam, and a token taken from the logged-in user id when the object is
 * constructed.
 */
package com.mivivel.csdplatform.lib.http.entity;

import com.mivivel.csdplatform.base.BaseApplication;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CSDRequestData implements Serializable {
    private static final long serialVersionUID = 2720429558849096062L;

    String requestUrl;
    Map params = new HashMap();
    /**
     * Read once at construction, so BaseApplication must already have an instance; a later change
     * of user is not picked up unless setTOKENCODE is called.
     */
    String TOKENCODE = BaseApplication.getInstance().getLoginUserId();

    public CSDRequestData() {

    }

    public Map getParams() {
        return params;
    }

    public String getTOKENCODE() {
        return TOKENCODE;
    }

    /**
     * 用这个方法设置参数
     *
     * @param key
     * @param value
     */
    public void putParam(String key, Object value) {
        params.put(key, value);
    }

    /**
     * 用这方法读取要请求的服务器端路径
     *
     * @return
     */
    public String readUrl() {
        return requestUrl;
    }

    /**
     * After this call, putParam writes into the map the caller passed in; passing null makes later
     * putParam calls throw NullPointerException.
     */
    public void setParams(Map params) {
        this.params = params;
    }

    public void setTOKENCODE(String tOKENCODE) {
        TOKENCODE = tOKENCODE;
    }

    /**
     * 用这方法设置要请求的服务器端路径
     *
     * @param url
     */
    public void setUrl(String url) {
        this.requestUrl = url;
    }
}
