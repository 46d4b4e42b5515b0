package com.elmelio.library.google.admob.business.network;

import android.content.Context;
import android.os.Message;

import com.elmelio.library.google.admob.business.utils.StringUtils;

import okhttp3.RequestBody;

/**
 * 网络请求入口：初始化 HttpManager 的客户端，并把签名的 GET/POST 请求的结果转给 RequestCallback。
 */
public class HttpRequestManager {

    private static HttpRequestManager instance;

    private HttpRequestManager(Context context) {
        // HttpManager 只在 initClient 之后才发出请求
        HttpManager.getInstance().initClient(context.getApplicationContext(), null);
    }

    public static synchronized HttpRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new HttpRequestManager(context);
        }
        return instance;
    }

    /**
     * @param requestBody POST 的请求体，GET 时为 null
     * @param sendTime    GET 时交给 HttpManager.getSignedRequest
     */
    public void request(RequestType requestType, String url, final RequestCallback callback, RequestBody requestBody, boolean sendTime, long qrsCode) {
        if (StringUtils.isNotNull(callback)) {
            callback.onStart(qrsCode);
        }
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Message message, long requestId) {
                if (StringUtils.isNotNull(callback)) {
                    callback.onSuccess(String.valueOf(message.obj), requestId);
                }
            }

            @Override
            public void onFailure(Message message, long requestId) {
                if (StringUtils.isNotNull(callback)) {
                    callback.onFailure(message, requestId);
                }
            }

            @Override
            public void onError(Message message, long requestId) {
                if (StringUtils.isNotNull(callback)) {
                    callback.onError(String.valueOf(message.obj), requestId);
                }
            }
        };
        if (requestType == RequestType.GET) {
            HttpManager.getInstance().getSignedRequest(url, responseCallback, sendTime, qrsCode);
        } else {
            HttpManager.getInstance().postSignedRequest(url, responseCallback, requestBody, qrsCode);
        }
    }
}
