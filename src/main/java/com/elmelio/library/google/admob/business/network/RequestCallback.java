package com.elmelio.library.google.admob.business.network;

import android.os.Message;

/**
 * 网络请求回调 (HttpRequestManager)：onStart 在请求发出前，onSuccess 在 HTTP 200 时带上返回数据，
 * onFailure 在其他状态码时，onError 在请求异常时。
 */
public interface RequestCallback {

    void onFailure(Message msg, long qrsCode);

    void onStart(long qrsCode);

    void onError(String msg, long qrsCode);

    void onSuccess(String response, long qrsCode);
}
