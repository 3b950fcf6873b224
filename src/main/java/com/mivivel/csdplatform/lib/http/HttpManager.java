/*
 * Wraps xUtils HTTP calls for the app. JSON command strings go to the service URL by GET or POST,
 * paths ending in ".lrc" go to the song server, a head image is uploaded as a multipart POST, and
 * files are downloaded to a given path. Command requests and the upload share one lazily created
 * HttpUtils with a 30-second socket timeout. Each records its callback in currentAjaxCallBack so
 * stopCurrentRequest can mute it. JSON replies are parsed into a CSDResponse and passed through
 * the caller's pre-filter, then the static httpCallBackPreFilter, before doSucess runs; downloads
 * are tracked by url in downloadsMap for stopDownLoad.
 */
package com.mivivel.csdplatform.lib.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.mivivel.csdplatform.base.BaseApplication;
import com.mivivel.csdplatform.biz.server.UserManager;
import com.mivivel.csdplatform.lib.constant.Constant;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.http.jsonUtil.MyJSON;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.utils.SDcardLogUtil;
import com.mivivel.csdplatform.lib.utils.StringUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HttpManager {

    private static final String TAG = "httplog";

    /**
     * Shared by request and updateHeadImag and created on first use, so its timeout is configured
     * once for every later call.
     */
    private static HttpUtils httpUtils;
    /**
     * Download handlers keyed by url; downloading the same url again replaces the earlier handler,
     * so stopDownLoad can then cancel only the newest one.
     */
    private static HashMap<String, HttpHandler> downloadsMap;

    /**
     * Holds only the most recent request from requestGET, requestPOST or updateHeadImag. Older requests still
     * in flight can no longer be stopped by stopCurrentRequest.
     */
    private static RequestCallBack<String> currentAjaxCallBack;

    static {
        downloadsMap = new HashMap<String, HttpHandler>();
    }

    /**
     * @param savePath   存储路径
     */
    public static void downloadFile(Context context, final String url, String savePath,
                                    final HttpCallBackDownLoad callBack) {
        // Makes sure the DOWNLOADFILENAME folder exists under external storage; the file itself is
        // written to savePath, which the caller chooses and which need not lie in that folder.
        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath();

        File u = new File(filepath + File.separator + Constant.DOWNLOADFILENAME);
        if (!u.exists()) {
            try {
                u.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A fresh HttpUtils per download, so downloads do not get the 30-second timeout set on the
        // shared instance.
        HttpUtils http = new HttpUtils();
        try {
            @SuppressWarnings({"unchecked", "rawtypes"})
            HttpHandler httpHandler = http.download(url, savePath, true, true, new RequestCallBack<File>() {

                @Override
                public void onFailure(HttpException error, String result) {
                    if (callBack != null) {
                        callBack.onFailure(error, result);
                    }
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    super.onLoading(total, current, isUploading);
                    if (callBack != null) {
                        callBack.onLoading(total, current, isUploading);
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    if (callBack != null) {
                        callBack.onStar();
                    }
                }

                @Override
                public void onSuccess(ResponseInfo<File> fileInfo) {
                    if (callBack != null) {
                        callBack.onSucess(fileInfo, url);
                    }
                }
            });
            downloadsMap.put(url, httpHandler);
        } catch (Exception e) {
            // If starting the download throws, the caller still hears of it through onFailure with
            // the exception wrapped in an HttpException, and no handler is stored for the url.
            LogGloble.exceptionPrint(e);
            if (callBack != null) {
                callBack.onFailure(new HttpException(e), e.getMessage());
            }
        }
    }

    /**
     * Builds a string shaped like "Android|1.2.0|BOCMBC_V01.1A/<model>/BTWapView"; e.g.
     * Build.MODEL "X1" gives "Android|1.2.0|BOCMBC_V01.1A/X1/BTWapView", and an empty model is
     * written as "Android00".
     */
    private static String getUserAgent() {
        StringBuffer userAgent = new StringBuffer();
        userAgent.append("Android|");
        userAgent.append("1.2.0").append("|");
        String model = Build.MODEL;
        userAgent.append("BOCMBC_V01.1A/");// 软件名称
        if ("".equals(model)) {
            userAgent.append("Android00");
        } else {
            userAgent.append(model);
        }
        userAgent.append("/BTWapView");
        return userAgent.toString();
    }

    /**
     * Last gate before doSucess: parses the raw reply text into a CSDResponse and, when StringUtil
     * reports it null or empty, shows a centered toast and returns true to stop delivery; false
     * lets the success through.
     */
    public static boolean httpCallBackPreFilter(String result, String urlLast) {
        CSDResponse response = MyJSON.parseObject(result, CSDResponse.class);
        if (StringUtil.isNullOrEmpty(response)) {
            ToastUtil.getInstance().toastInCenter(BaseApplication.getContext(), "\u670d\u52a1\u5668\u5f02\u5e38");
            return true;
        }
        return false;
    }

    /**
     * @return 网络是否连接
     */
    public static boolean isNetworkConnected() {
        // Starts false, so a missing active network or any exception from the lookup reports not
        // connected; with an active network the answer is NetworkInfo.isAvailable().
        boolean value = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                value = networkInfo.isAvailable();
            }
        } catch (Exception e) {
            Log.e("ART", e.getMessage());
        }
        return value;

    }

    public static void requestBitmap(ImageView view, String url, int defaultBitmapId) {
        new BitmapLoadyTask(view, defaultBitmapId).executeImage(url);
    }

    /**
     * Same as requestBitmap except that true is passed as the extra BitmapLoadyTask constructor
     * argument.
     */
    public static void requestBitmapReStart(ImageView view, String url, int defaultBitmapId) {
        new BitmapLoadyTask(view, defaultBitmapId, true).executeImage(url);
    }

    @SuppressWarnings("unchecked")
    private static void requestFilter(Map<String, ? extends Object> map) {
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof String && entry.getValue() == null) {
                ((Map.Entry) entry).setValue("");
            } else if (entry.getValue() instanceof Map) {// 双重嵌套遍历
                Map<String, ? extends Object> childMap = (Map<String, ? extends Object>) entry.getValue();
                requestFilter(childMap);
            } else if (entry.getValue() instanceof List) {
                List<? extends Object> list = (List<? extends Object>) entry.getValue();
                for (Object object : list) {
                    if (object instanceof Map) {
                        Map<String, ? extends Object> childMap = (Map<String, ? extends Object>) object;
                        requestFilter(childMap);
                    }
                }
            }
        }
    }

    /**
     * 发送GET请求；回调中收到的是原始参数 urlLast
     */
    public static void requestGET(final String urlLast, final HttpCallBack callBack) {
        request(urlLast, callBack, false);
    }

    /**
     * 发送POST请求：命令放在请求体的 params 中，不进地址（用于带密码的命令）；回调同 requestGET
     */
    public static void requestPOST(final String urlLast, final HttpCallBack callBack) {
        request(urlLast, callBack, true);
    }

    /**
     * Shared body of requestGET and requestPOST; post picks the HTTP method, whether the command
     * goes into the URL or the body, and whether the Content-type header is set.
     */
    private static void request(final String urlLast, final HttpCallBack callBack, final boolean post) {
        LogGloble.i(TAG, "urlLast = " + urlLast);
        // When urlLast fails this check only a log line is written and the callback is never
        // called, so a caller waiting on it gets no reply at all.
        if (StringUtil.isNull(urlLast)) {
            LogGloble.i(TAG, "\u8bf7\u6c42\u53c2\u6570\u5f02\u5e38 = ");
            return;
        } else {
            String requestUrl = null;
            try {
                // Paths ending in ".lrc" are appended raw to SONG_BASE_PATH. Anything else is a
                // JSON command that is URL-encoded as UTF-8, e.g. {"a":1} becomes
                // %7B%22a%22%3A1%7D; a POST sends it as the body parameter "params" instead.
                if (urlLast.endsWith(".lrc")) {
                    requestUrl = SystemConfig.SONG_BASE_PATH + urlLast;
                } else {
                    requestUrl = SystemConfig.BASE_SERVICE_URL + (post ? "" : URLEncoder.encode(urlLast, "UTF-8"));
                }
                // The random uuid gives identical commands distinct URLs, so they are not answered
                // from xUtils' GET response cache. It is joined with '&' ('?' after a .lrc file path).
                String uuid = UUID.randomUUID().toString();
                requestUrl = requestUrl + (urlLast.endsWith(".lrc") ? "?uuid=" : "&uuid=") + uuid;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // An encoding failure likewise returns without calling the callback.
                return;
            }

            RequestParams params = new RequestParams();
            // A POST's form body names its own content type.
            if (!post) {
                params.addHeader("Content-type", "application/x-java-serialized-object");
            } else {
                params.addBodyParameter("params", urlLast);
            }
            // 用户已登录时在header中带上auth token
            if (UserManager.getInstance().getUser() != null) {
                LogGloble.i(TAG, "UserService.getInstance().getUser().getAuth_token()=  ");
                params.addHeader("X_AUTH_TOKEN", UserManager.getInstance().getUser().getAuth_token());
            }
            try {
                // The first caller of request or updateHeadImag builds the client and fixes the
                // 30000 ms socket timeout for all later requests.
                if (httpUtils == null) {
                    httpUtils = new HttpUtils();
                    httpUtils.configSoTimeout(30000);//配置请求超时时间
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            RequestCallBack<String> cb = new RequestCallBack<String>() {
                @Override
                public void onFailure(HttpException error, String msg) {
                    DialogManager.getInstance().dissMissProgressDialog();
                    LogGloble.e(TAG, "error Code = " + error.getExceptionCode() + "error msg= " + msg);
                    // The progress dialog is always dismissed first; the network toast appears
                    // only when a callback is given, the request was not interrupted, and
                    // doFailure returns false, meaning the caller did not handle the error itself.
                    if (callBack != null && !this.isInterrupt() && !callBack.doFailure(error, msg, urlLast)) {
                        ToastUtil.getInstance().toastInCenter(BaseApplication.getContext(),
                                "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u72b6\u6001");
                    }
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String result = responseInfo.result;
                    // 去掉结果中 limit 0,10 及其之前的内容
                    if (result.contains("limit 0,10")) {
                        // Cuts everything through the marker: x limit 0,10{"code":0} becomes
                        // {"code":0}, since indexOf gives the marker start and 10 is its length.
                        // This runs before the interrupt check and applies to every reply, lyrics
                        // included.
                        result = result.substring(result.indexOf("limit 0,10") + 10, result.length());
                    }

                    LogGloble.i(TAG, urlLast + ">>>>>result = " + result);
                    // An interrupted request drops its reply after only logging it; no callback
                    // and no toast follow.
                    if (this.isInterrupt()) {
                        return;
                    }
                    CSDResponse response = new CSDResponse();
                    response.setResponseInfo(responseInfo);
                    // Echoes the parsed command onto the response so handlers can tell which
                    // command it answers; .lrc paths are not JSON and get null.
                    Request request = urlLast.endsWith(".lrc") ? null : MyJSON.parseObject(urlLast, Request.class);
                    response.request = request;
                    try {

                        // Lyrics skip JSON parsing, both pre-filters and the SD card log: the
                        // trimmed text goes straight to doSucess.
                        if (urlLast.endsWith(".lrc")) {
                            response.setResultStr(result);
                            if (callBack != null) {
                                callBack.doSucess(response, urlLast);
                            }
                            return;
                        } else {
                            // Any exception here, whether from parse, the cast to Map or map.get
                            // on a null result, lands in the catch below.
                            Map map = (Map) MyJSON.parse(result);
                            LogGloble.i("info", "mapResult .CODE ==  " + map.get("code"));
                            response.setResult(map);
                            response.setResultStr(result);
                        }
                    } catch (Exception e) {
                        // On a parse failure the caller's pre-filter still sees the response,
                        // which has responseInfo and request set but no result map or string; its
                        // return value is ignored and the server-error toast always follows.
                        if (callBack != null) {
                            callBack.httpCallBackPreFilter(response, urlLast);
                        }
                        e.printStackTrace();
                        DialogManager.getInstance().dissMissProgressDialog();
                        ToastUtil.getInstance().toastInCenter(BaseApplication.getContext(), "\u670d\u52a1\u5668\u5f02\u5e38");
                        LogGloble.i(TAG, "  parse  \u6570\u636e\u89e3\u6790\u5f02\u5e38\u4e86   ");
                        return;
                    }

                    // Only JSON replies that parsed are saved to the SD card log, and only when
                    // LOGSAVE_SDCARD is on.
                    if (SystemConfig.LOGSAVE_SDCARD) {
                        SDcardLogUtil.saveLog(result, urlLast);
                    }

                    // Delivery order: the caller's httpCallBackPreFilter runs first, and returning
                    // true consumes the reply; then the static httpCallBackPreFilter reparses the
                    // text and may stop it with a toast; doSucess runs only when both return
                    // false. With a null callBack nothing is delivered.
                    if (callBack != null) {
                        if (!callBack.httpCallBackPreFilter(response, urlLast)) {
                            if (!httpCallBackPreFilter(result, urlLast)) {
                                callBack.doSucess(response, urlLast);
                            }

                        }
                    }
                }

            };
            // Registered before send so stopCurrentRequest reaches this request from the moment it
            // starts.
            currentAjaxCallBack = cb;
            httpUtils.send(post ? HttpMethod.POST : HttpMethod.GET, requestUrl, params, cb);
        }

    }

    /**
     * Only sets the interrupt flag on the latest callback; the handlers above check it and then
     * skip the caller's callbacks and the failure toast, while a failure still dismisses the
     * progress dialog.
     */
    public static void stopCurrentRequest() {
        if (currentAjaxCallBack != null) {
            currentAjaxCallBack.setInterrupt(true);
        }
    }

    /**
     * Needs an earlier downloadFile call for the same url; with no stored handler the lookup
     * returns null and cancel throws.
     */
    public static void stopDownLoad(String url) {
        HttpHandler download = downloadsMap.get(url);
        download.cancel();
    }

    @SuppressWarnings("unchecked")
    public static void updateHeadImag(final Request request, final String urlLast, File headImage, final HttpCallBack callBack) {
        try {
            LogGloble.i(TAG, "urlLast = " + urlLast);
            if (StringUtil.isNull(urlLast)) {
                LogGloble.i(TAG, "\u8bf7\u6c42\u53c2\u6570\u5f02\u5e38 = ");
                return;
            } else {
                String requestUrl = SystemConfig.URL;

                RequestParams params = new RequestParams();
                // 用户已登录时在header中带上auth token
                if (UserManager.getInstance().getUser() != null) {
                    LogGloble.i("info", "UserService.getInstance().getUser().getAuth_token()=  ");
                    params.addHeader("X_AUTH_TOKEN", UserManager.getInstance().getUser().getAuth_token());
                }
                params.addBodyParameter("params", MyJSON.toJSONString(request));
                // headImage must be non-null: getName on null throws, and the outer catch only
                // logs it, so no callback runs.
                params.addBodyParameter("file", headImage, headImage.getName(),
                        "image/png", "UTF-8");
                try {
                    if (httpUtils == null) {
                        httpUtils = new HttpUtils();
                        httpUtils.configSoTimeout(30000);//配置请求超时时间
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                RequestCallBack<String> cb = new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        DialogManager.getInstance().dissMissProgressDialog();
                        LogGloble.e(TAG, "error Code = " + error.getExceptionCode() + "error msg= " + msg);
                        if (callBack != null && !this.isInterrupt() && !callBack.doFailure(error, msg, urlLast)) {
                            ToastUtil.getInstance().toastInCenter(BaseApplication.getContext(),
                                    "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u72b6\u6001");
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        LogGloble.i(TAG, "result = " + result);
                        if (this.isInterrupt()) {
                            return;
                        }
                        CSDResponse response = new CSDResponse();
                        response.setResponseInfo(responseInfo);
                        try {
                            // Same parse-and-catch path as in request: a failure calls the
                            // caller's pre-filter on a response without a result and then shows
                            // the server-error toast.
                            Map map = (Map) MyJSON.parse(result);
                            LogGloble.i("info", "mapResult .CODE ==  " + map.get("code"));
                            response.setResult(map);
                            response.setResultStr(result);
                        } catch (Exception e) {
                            if (callBack != null) {
                                callBack.httpCallBackPreFilter(response, urlLast);
                            }
                            e.printStackTrace();
                            DialogManager.getInstance().dissMissProgressDialog();
                            ToastUtil.getInstance().toastInCenter(BaseApplication.getContext(), "\u670d\u52a1\u5668\u5f02\u5e38");
                            LogGloble.i(TAG, "  parse  \u6570\u636e\u89e3\u6790\u5f02\u5e38\u4e86   ");
                            return;
                        }

                        if (callBack != null) {
                            if (!callBack.httpCallBackPreFilter(response, urlLast)) {
                                if (!httpCallBackPreFilter(result, urlLast)) {
                                    callBack.doSucess(response, urlLast);
                                }

                            }
                        }
                    }

                };
                // Replaces the callback of any earlier request or upload, so stopCurrentRequest
                // now mutes only this upload.
                currentAjaxCallBack = cb;
                httpUtils.send(HttpMethod.POST, requestUrl, params, cb);
            }
        } catch (Exception e) {
            LogGloble.exceptionPrint(e);
        }

    }

}
