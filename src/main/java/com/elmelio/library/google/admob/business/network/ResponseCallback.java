package com.elmelio.library.google.admob.business.network;

import android.os.Message;

/**
 * HttpManager 的请求回调：message.obj 为返回数据或错误描述，message.arg1 为状态码
 * (0 = 成功, 401, 其他 HTTP 状态码, 9999 = 异常)。回调运行在子线程中。
 */
public interface ResponseCallback {

    void onSuccess(Message message, long requestId);

    void onFailure(Message message, long requestId);

    void onError(Message message, long requestId);
}
