/*
 * Holds one server reply: the raw xUtils ResponseInfo, its body string, and a parsed key/value map
 * from which typed accessors pull lists, maps and strings by key. setResult must run with a
 * non-null map before those accessors, since they read the map directly and throw
 * NullPointerException while it is null. A static helper gathers one key's values across a list of
 * maps.
 */
package com.mivivel.csdplatform.lib.http.entity;

import com.lidroid.xutils.http.ResponseInfo;
import com.mivivel.csdplatform.lib.http.Request;
import com.mivivel.csdplatform.lib.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CSDResponse implements Serializable {
    private static final long serialVersionUID = 6616420914940367247L;

    public Request request;
    private ResponseInfo responseInfo;
    private String resultStr;
    public String msg;
    public String error;
    public String data;
    Map<String, Object> result;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public String getResultStr() {
        return resultStr;
    }

    public void setResponseInfo(ResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }

    public void setResult(Map<String, Object> result) {
        this.result = result;
        if (result != null) {
            // A missing key sets error to null, replacing any earlier value; a non-String value
            // makes this cast throw ClassCastException.
            this.error = (String) result.get("error");
        }
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }

    public Map<String, Object> getResult() {
        return result;
    }

    public List<Map<String, Object>> getList(String key) {
        return (List) result.get(key);
    }

    public Map<String, Object> getMap(String key) {
        return (Map) result.get(key);
    }

    /**
     * Reads result.data.page. A null result or missing data is caught, printed and returned as
     * null, while a missing page key simply returns null.
     */
    public Map<String, Object> getMapOfPageInData() {
        Map resultMap = null;
        try {
            resultMap = (Map) result.get("data");
            return (Map) resultMap.get("page");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getString(String key) {
        return (String) result.get(key);
    }

    public static List<String> getListFromBigListInnerMap(List<Map<String, Object>> bigList, String key) {
        List<String> list = new ArrayList<String>();
        // The returned list is never null; when StringUtil.isNullOrEmpty reports the input as
        // empty, it comes back empty.
        if (!StringUtil.isNullOrEmpty(bigList)) {
            for (int i = 0; i < bigList.size(); i++) {
                // Every element must hold a non-null value under key, or toString throws; for
                // example, two maps each holding "id" give a two-item list in the same order.
                list.add(bigList.get(i).get(key).toString());
            }
        }
        return list;
    }

}
