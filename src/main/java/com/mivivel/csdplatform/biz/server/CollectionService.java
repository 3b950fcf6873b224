/*
 * Builds requests for the collection list, collection cancellation, feedback reports and the
 * version check, and hands each one to HttpManager. Nothing is returned; results arrive later
 * through the caller's HttpCallBack. Every method follows the same steps: create a Request, set
 * the command name, add the data fields, serialize it with toJsonString and send it as a GET. The
 * shared instance holds no state, so the methods can be called in any order.
 */
package com.mivivel.csdplatform.biz.server;

import com.mivivel.csdplatform.base.BaseApplication;
import com.mivivel.csdplatform.lib.http.HttpCallBack;
import com.mivivel.csdplatform.lib.http.HttpManager;
import com.mivivel.csdplatform.lib.http.Request;

import java.util.List;

public class CollectionService {

    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot each create an
     * instance.
     */
    private static CollectionService instance=null;


    private CollectionService(){

    }

    public synchronized static CollectionService getInstance(){
            if(instance==null){
                instance=new CollectionService();
            }
            return instance;
    }


    /**
     * 检查更新版本
     * @param callBack
     */
    public void checkVersion(HttpCallBack callBack){
        Request request=new Request();
        request.setCommand("versionmgr_check");
        request.putData("appid", "1");
        // The version code and name come from BaseApplication fields, so the server compares
        // against the running build.
        request.putData("versionid", BaseApplication.versionCode);
        request.putData("version_mini", BaseApplication.versionName);
        HttpManager.requestGET(request.toJsonString(), callBack);
    }




    public void submitReport(String uid,String msg,HttpCallBack callBack){
        Request request=new Request();
        request.setCommand("report_submit");
        request.putData("content", msg);
        HttpManager.requestGET(request.toJsonString(), callBack);
    }






    /**
     * 取消收藏
     * @param uid
     * @param oids
     * @param callBack
     */
    public void cancelCollection(String uid,List<String> oids,HttpCallBack callBack){
        Request request=new Request();
        request.setCommand("collection_cancle");
        // The whole id list goes under one key, so a single request can cancel one entry or many.
        request.putData("oid", oids);
        request.putData("uid",uid);
        HttpManager.requestGET(request.toJsonString(), callBack);
    }

    /**
     * 获取收藏列表
     * @param callBack
     */
    public void getCollectionList(HttpCallBack callBack){
        Request request=new Request();
        request.setCommand("collection_getlist");
        HttpManager.requestGET(request.toJsonString(), callBack);
    }
}
