/*
 * Command object that MyJSON serializes to the same command/data/extra shape as the templates in
 * MusicRequestService; HttpManager parses each sent command back into it, and updateHeadImag sends
 * one as its "params" field.
 */
package com.mivivel.csdplatform.lib.http;

import com.mivivel.csdplatform.lib.http.jsonUtil.MyJSON;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口请求
 *
 */
public class Request {

    private String command;
    /**
     * Starts as an empty HashMap so putData and putPageSize work without setData; after
     * setData(null) they would throw.
     */
    private Map<String, Object> data = new HashMap<String, Object>();
    private String extra;

    public String getCommand() {
        return command;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void putData(String key, Object value) {
        data.put(key, value);

    }

    public void putPageSize(String pageSize) {
        data.put("pagesize", pageSize);

    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String toJsonString() {
        return MyJSON.toJSONString(this);
    }
}
