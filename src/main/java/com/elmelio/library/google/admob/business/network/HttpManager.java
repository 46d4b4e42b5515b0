package com.elmelio.library.google.admob.business.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elmelio.library.google.admob.business.constant.AdConstants;
import com.elmelio.library.google.admob.business.utils.ApiSigner;
import com.elmelio.library.google.admob.business.utils.AdsLogger;
import com.elmelio.library.google.admob.business.utils.AdsPrefs;
import com.elmelio.library.google.admob.business.utils.AppUtils;
import com.elmelio.library.google.admob.business.utils.DeviceIdHelper;
import com.elmelio.library.google.admob.business.utils.DeviceInfo;
import com.elmelio.library.google.admob.business.utils.SignChecker;
import com.elmelio.library.google.admob.business.utils.StringUtils;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpManager {

    private static HttpManager instance;
    private OkHttpClient client;
    private Context context;
    private String tag = "updateCheck";

    private HttpManager() {// 私有化构造方法
    }

    /**
     * 实例化对象
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Builds a socket factory that trusts only the given X.509 certificates, each stored under its
     * index as alias ("0", "1", …). Any error returns null.
     */
    private static SSLSocketFactory createSslSocketFactory(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

            // Loading with null creates an empty keystore, so the default system CAs are not
            // included.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                // Each stream is closed once its certificate has been parsed; close failures are
                // only printed.
                try {
                    if (certificate != null) {
                        certificate.close();
                    }
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new java.security.SecureRandom());

            return sslContext.getSocketFactory();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Base client that the builder in initClient extends.
     */
    private OkHttpClient createClient() {
        // Uses the platform's default certificate and hostname verification
        return new OkHttpClient.Builder().build();
    }

    /**
     * 初始化一个 OkHttpClient 客户端
     *
     * @param cookieJar 会话存储
     */
    public void initClient(Context context, @NonNull CookieJar cookieJar) {
        // Context and client are set only on the first call, so later calls with a different
        // context or cookie jar have no effect.
        if (StringUtils.isNull(this.context)) {
            this.context = context;
        }
        if (StringUtils.isNull(client)) {
            if (StringUtils.isNotNull(cookieJar)) {
                // All clients share 30-second connect, read and write timeouts; the only
                // difference between the two branches is the cookie jar.
                client = createClient().newBuilder()//创建OkHttpClient
                        .cookieJar(cookieJar)//保存Cookie
                        .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                        .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                        .writeTimeout(30, TimeUnit.SECONDS)//设置写入时间
                        .build();//得到OkHttpClient
            } else {
                client = createClient().newBuilder()//创建OkHttpClient
                        .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                        .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                        .writeTimeout(30, TimeUnit.SECONDS)//设置写入时间
                        .build();//得到OkHttpClient
            }
        }
    }

    /**
     * This replaces any existing client outright; the context argument is not stored.
     */
    public void setHttpClient(Context context, OkHttpClient client) {
        this.client = client;
    }

    /**
     * 利用sendMessage方式 发送一个 异步的  Get  请求
     *
     * @param url      请求地址
     * @param handler  处理器
     * @param loginout true：不发请求，直接返回会话失效(401)
     */
    public void getRequest(String url, Handler handler, boolean loginout) {

        // With no client initialised, the request is dropped silently and the handler gets no
        // message at all.
        if (client == null) {
            return;
        }

        //新建线程 发起网络接口请求
        new Thread() {
            public void run() {
                Message message = android.os.Message.obtain();
                try {
                    Request request = new Request.Builder()
                            .addHeader("Connection", "close")
                            .url(url)
                            .build();
                    // When loginout is true no network call is made; the handler receives 401 with
                    // a session-expired message straight away.
                    if (loginout) {
                        message.arg1 = 401;
                        message.obj = "会话失效，请重新登录";
                    } else {
                        //新建一个请求对象
                        Call call = client.newCall(request);
                        //同步请求并获取响应结果
                        Response response = call.execute();
                        AdsLogger.log("Get请求地址：" + url);

                        // Only 200 counts as success with arg1 = 0 and the body string in obj; any
                        // other 2xx status is treated as an error code.
                        if (response.code() == 200) {
                            // string() reads the whole body into memory and can be called only
                            // once per response.
                            message.obj = response.body().string();
                            message.arg1 = 0;
                            AdsLogger.log("Get返回数据：" + url + "\n " + message.obj.toString());
                        } else if (response.code() == 401) {
                            message.arg1 = 401;
                            message.obj = "error_code：" + 401;
                        } else {
                            message.arg1 = response.code();
                            message.obj = "error_code：" + response.code();
                            AdsLogger.error(url + " error_code：" + response.code());
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Failures before or during the call are reported as arg1 9999 with obj
                    // "9999", never as an HTTP status.
                    message.arg1 = 9999;
                    message.obj = "9999";
                } finally {
                    // Sending in finally ensures the caller's handler always gets a result
                    // message, even when an exception is thrown.
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * 利用sendMessage方式 发送一个 异步的  Post  请求
     *
     * @param url      请求地址
     * @param handler  处理器
     * @param formBody
     */
    public void postRequest(String url, Handler handler, RequestBody formBody) {

        // Same silent return as the GET path when initClient has not run.
        if (client == null) {
            return;
        }

        //新建线程 发起网络接口请求
        new Thread() {
            public void run() {

                Message message = android.os.Message.obtain();
                try {
                    //新建一个请求对象
                    Request request = new Request.Builder()
                            .url(url)
                            .header("User-Agent", "OkHttp Headers.java")
                            .addHeader("Connection", "close")
                            .addHeader("Accept", "application/json; q=0.5")
                            .addHeader("Accept", "application/vnd.github.v3+json")
                            .post(formBody)
                            .build();
                    Call call = client.newCall(request);
                    Response response = call.execute();
                    AdsLogger.log("Post请求地址：" + url + String.valueOf(formBody));
                    if (response.code() == 200) {
                        message.obj = response.body().string();
                        message.arg1 = 0;
                        AdsLogger.log("Post返回数据：" + url + "\n " + message.obj.toString());
                    } else if (response.code() == 401) {
                        message.arg1 = 401;
                        message.obj = "error_code：" + 401;
                    } else {
                        message.arg1 = response.code();
                        message.obj = "error_code：" + response.code();
                        AdsLogger.error(url + " error_code：" + response.code());
                    }
                } catch (Throwable e) {
                    message.arg1 = 9999;
                    message.obj = "9999";
                } finally {
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * 利用 Callback方式 发送一个 异步的  Put  请求
     *
     * @param url         请求地址
     * @param callback    回调监听器
     * @param requestBody
     * @param requestId
     */
    public void putWithCallback(String url, final ResponseCallback callback, RequestBody requestBody, final long requestId) {
        if (client == null) {
            return;
        }

        // This handler is bound to the main looper, so onSuccess and onError run on the UI thread.
        // Each call has its own, so overlapping requests reach their own callbacks.
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Any non-zero arg1 counts as an error: 401, another HTTP status or 9999.
                if (message.arg1 != 0) {
                    if (StringUtils.isNotNull(callback)) {
                        callback.onError(message, requestId);
                    }
                } else {
                    callback.onSuccess(message, requestId);
                }
            }
        };

        //新建线程 发起网络接口请求
        new Thread() {
            public void run() {

                Message message = Message.obtain();

                try {
                    Request request = new Request.Builder()
                            .url(url)
                            .addHeader("Connection", "close")
                            .header("User-Agent", "OkHttp Headers.java")
                            .addHeader("Accept", "application/json; q=0.5")
                            .addHeader("Accept", "application/vnd.github.v3+json")
                            .put(requestBody)
                            .build();
                    Call call = client.newCall(request);
                    Response response = call.execute();
                    AdsLogger.log("Put请求地址：" + url);

                    if (response.code() == 200) {
                        message.obj = response.body().string();
                        message.arg1 = 0;
                    } else if (response.code() == 401) {
                        message.arg1 = 401;
                        message.obj = "error_code：" + 401;
                    } else {
                        message.arg1 = response.code();
                        message.obj = "error_code：" + response.code();
                        AdsLogger.error(url + " error_code：" + response.code());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    message.arg1 = 9999;
                    message.obj = "9999";
                } finally {
                    // The finally block makes sure exactly one message is delivered per request,
                    // whether the call succeeded, returned an error status or threw.
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * 利用sendMessage方式 发送一个 异步的  Put  请求
     *
     * @param url         请求地址
     * @param handler     处理器
     * @param requestBody
     */
    public void putRequest(String url, Handler handler, RequestBody requestBody) {

        if (client == null) {
            return;
        }

        //新建线程 发起网络接口请求
        new Thread() {
            public void run() {

                Message message = android.os.Message.obtain();

                try {
                    Request request = new Request.Builder()
                            .url(url)
                            .header("User-Agent", "OkHttp Headers.java")
                            .addHeader("Connection", "close")
                            .addHeader("Accept", "application/json; q=0.5")
                            .addHeader("Accept", "application/vnd.github.v3+json")
                            .put(requestBody)
                            .build();
                    Call call = client.newCall(request);
                    Response response = call.execute();
                    AdsLogger.log("Put请求地址：" + url);

                    if (response.code() == 200) {
                        message.obj = response.body().string();
                        message.arg1 = 0;
                    } else if (response.code() == 401) {
                        message.arg1 = 401;
                        message.obj = "error_code：" + 401;
                    } else {
                        message.arg1 = response.code();
                        message.obj = "error_code：" + response.code();
                        AdsLogger.error(url + " error_code：" + response.code());
                    }

                } catch (Throwable e) {
                    message.arg1 = 9999;
                    message.obj = "9999";
                } finally {
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * 利用sendMessage方式 发送一个 异步的  Delete  请求
     *
     * @param url         请求地址
     * @param handler     处理器
     * @param requestBody
     */
    public void deleteRequest(String url, Handler handler, RequestBody requestBody) {

        if (client == null) {
            return;
        }

        //新建线程 发起网络接口请求
        new Thread() {
            public void run() {

                Message message = android.os.Message.obtain();

                try {
                    Request request = new Request.Builder()
                            .url(url)
                            .header("User-Agent", "OkHttp Headers.java")
                            .addHeader("Connection", "close")
                            .addHeader("Accept", "application/json; q=0.5")
                            .addHeader("Accept", "application/vnd.github.v3+json")
                            .delete(requestBody)
                            .build();
                    Call call = client.newCall(request);
                    Response response = call.execute();
                    AdsLogger.log("Delete请求地址：" + url);

                    if (response.code() == 200) {
                        message.obj = response.body().string();
                        message.arg1 = 0;
                        AdsLogger.log("Delete返回数据：" + url + "\n " + message.obj.toString());
                    } else if (response.code() == 401) {
                        message.arg1 = 401;
                        message.obj = "error_code：" + 401;
                    } else {
                        message.arg1 = response.code();
                        message.obj = "error_code：" + response.code();
                        AdsLogger.error(url + " error_code：" + response.code());
                    }
                } catch (Throwable e) {
                    message.arg1 = 9999;
                    message.obj = "9999";
                } finally {
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * 利用 Callback方式 发送一个 异步的  Delete  请求
     *
     * @param url         请求地址
     * @param callback    回调监听器
     * @param requestBody
     * @param requestId
     */
    public void deleteWithCallback(String url, final ResponseCallback callback, RequestBody requestBody, final long requestId) {
        if (client == null) {
            return;
        }

        // Same main-looper dispatch as putWithCallback, with a handler of its own.
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.arg1 != 0) {
                    if (StringUtils.isNotNull(callback)) {
                        callback.onError(message, requestId);
                    }
                } else {
                    callback.onSuccess(message, requestId);
                }
            }
        };

        //新建线程 发起网络接口请求
        new Thread() {
            public void run() {

                Message message = Message.obtain();

                try {
                    Request request = new Request.Builder()
                            .url(url)
                            .addHeader("Connection", "close")
                            .header("User-Agent", "OkHttp Headers.java")
                            .addHeader("Accept", "application/json; q=0.5")
                            .addHeader("Accept", "application/vnd.github.v3+json")
                            .delete(requestBody)
                            .build();
                    Call call = client.newCall(request);
                    Response response = call.execute();
                    AdsLogger.log("Delete请求地址：" + url);

                    if (response.code() == 200) {
                        message.obj = response.body().string();
                        message.arg1 = 0;
                        AdsLogger.log("Delete返回数据：" + url + "\n " + message.obj.toString());
                    } else if (response.code() == 401) {
                        message.arg1 = 401;
                        message.obj = "error_code：" + 401;
                    } else {
                        message.arg1 = response.code();
                        message.obj = "error_code：" + response.code();
                        AdsLogger.error(url + " error_code：" + response.code());
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                    message.arg1 = 9999;
                    message.obj = "9999";
                } finally {
                    handler.sendMessage(message);
                }
            }
        }.start();
    }


    /**
     * 利用回调监听器 发送一个 异步的  Get  请求
     * 回调方法运行在子线程中
     *
     * @param url      请求地址
     * @param callback 回调监听器
     * @param sendTime
     */
    public void getSignedRequest(String url, final ResponseCallback callback, final boolean sendTime, final long requestId) {

        if (client == null) {
            return;
        }
        //新建线程 发起网络接口请求
        new Thread() {
            public void run() {
                Message message = Message.obtain();
                try {
                    // Same seconds-based timestamp as the POST path; it is shared by the sign
                    // string and the timestamp header.
                    long timestamp = System.currentTimeMillis() / 1000;
                    String nonce = null;
                    try {
                        nonce = ApiSigner.generateNonce();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    String signStr = "";
                    String sign = "";
                    try {
                        Map<String, Object> signParams = new HashMap<>();
                        // For GET the only signed parameters are those parsed from the URL query;
                        // a URL with no query leaves the map empty, and the signature then covers
                        // only the nonce and timestamp.
                        if (!TextUtils.isEmpty(url.toString())) {
                            Map<String, Object> urlMap = ApiSigner.urlToMap(url.toString());
                            if (urlMap != null && urlMap.size() > 0) {
                                signParams = urlMap;
                            }
                        }

                        AdsLogger.log("wddd   ============GET请求========== " + "url = " + url + ",  参数转化map = " + signParams.size());
                        signStr = ApiSigner.buildSignString(signParams, nonce, timestamp);
                        AdsLogger.log("wdddd  ============签名字符串 signStr ====  " + signStr);
                        sign = ApiSigner.hmacSha256Upper(signStr);
                    } catch (Throwable ignored) {
                    }

                    // context is read from the field set in initClient; it is only filled there,
                    // so initClient must have run before signed requests.
                    String token = AdsPrefs.getInstance().getString("sp_user_token", "", context);
                    String signToken = "";
                    if (!TextUtils.isEmpty(token)) {
                        try {
                            signToken = ApiSigner.hmacSha256UpperAlt(token);
                        } catch (Throwable ignored) {
                        }
                    } else {
                        token = "";
                    }

                    SignChecker signChecker = new SignChecker(context);
                    String certificateSHA1Fingerprint = "";
                    try {
                        certificateSHA1Fingerprint = signChecker.computeSha1();
                        AdsLogger.log("wdd==certificateSHA1Fingerprint " + certificateSHA1Fingerprint);
                    } catch (Throwable ex) {
                    }

                    String deviceId = "";
                    try {
                        deviceId = DeviceIdHelper.getDeviceId(context);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }

                    String language = "en";
                    try {
                        language = AppUtils.getLanguage();
                    } catch (Throwable e) {
                        language = "en";
                    }

                    // The GET variant sends Authorization but no separate token header, unlike the
                    // POST variant.
                    Request request = new Request.Builder()
                            .addHeader("Connection", "close").addHeader("sign", sign).addHeader("language", language)
                            .addHeader("SignToken", signToken).addHeader("Authorization", token)
                            .addHeader("timestamp", timestamp + "").addHeader("Nonce-Str", nonce).addHeader("deviceId", deviceId)
                            .addHeader("isFeeUser", AdConstants.isFeeUser + "").addHeader("packageName", AppUtils.getPackageName(context)).addHeader("version", AppUtils.getVersionName(context))
                            .addHeader("clientType", "android")
                            .addHeader("osVersion", DeviceInfo.getOsVersion()).addHeader("osDeviceBrand", DeviceInfo.getBrand()).addHeader("osModel", DeviceInfo.getModel()).addHeader("appSign", certificateSHA1Fingerprint)
                            .url(url).build();
                    //新建一个请求对象
                    Call call = client.newCall(request);
                    //同步请求并获取响应结果
                    Response response = call.execute();
                    AdsLogger.log("Get请求地址：" + url);
                    int responseCode = response.code();
                    if (responseCode == 200) {
                        message.obj = response.body().string();
                        message.arg1 = 0;
                        AdsLogger.log("Get返回数据：" + url + "\n " + message.obj.toString());
                        // The callback fires directly on the worker thread, so UI work inside it
                        // has to be posted to the main thread by the caller.
                        if (StringUtils.isNotNull(callback)) {
                            callback.onSuccess(message, requestId);
                        }
                    } else if (responseCode == 401) {
                        message.arg1 = 401;
                        message.obj = "error_code：" + 401;
                        if (StringUtils.isNotNull(callback)) {
                            callback.onFailure(message, requestId);
                        }
                    } else {
                        message.arg1 = responseCode;
                        message.obj = "error_code：" + responseCode;
                        AdsLogger.error(url + " error_code：" + responseCode);
                        if (StringUtils.isNotNull(callback)) {
                            callback.onFailure(message, requestId);
                        }
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    message.arg1 = 9999;
                    message.obj = "9999";
                    if (StringUtils.isNotNull(callback)) {
                        callback.onError(message, requestId);
                    }
                }
            }
        }.start();
    }

    /**
     * 利用回调监听器 发送一个 异步的  Post  请求
     * 回调方法运行在子线程中
     *
     * @param url         请求地址
     * @param callback    回调监听器
     * @param requestBody 请求体
     */
    public void postSignedRequest(String url, final ResponseCallback callback, final RequestBody requestBody, final long requestId) {
        if (client == null) {
            return;
        }

        //新建线程 发起网络接口请求
        new Thread() {
            public void run() {

                Message message = Message.obtain();

                // The timestamp is in whole seconds, for example 1700000000123 ms becomes
                // 1700000000. The same value goes into the signed string and the timestamp header,
                // so both must come from this one variable.
                long timestamp = System.currentTimeMillis() / 1000;

                // The nonce stays null if generation throws; it is passed to the sign builder and
                // the Nonce-Str header as it stands.
                String nonce = null;
                try {
                    nonce = ApiSigner.generateNonce();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                String signStr = "";
                String sign = "";
                boolean isMultipart = false;
                // Any failure while collecting parameters or computing the HMAC is swallowed, and
                // the request still goes out with an empty or partial sign header.
                try {
                    Map<String, Object> signParams = new HashMap<>();
                    RequestBody origin = requestBody;
                    if (origin instanceof MultipartBody) {
                        isMultipart = true;
                        AdsLogger.log("wddd   =================POST请求===============" + "   origin.body() instanceof MultipartBody    ==");
                    } else if (origin instanceof FormBody) {
                        AdsLogger.log("wddd   =================POST请求===============" + "   origin.body() instanceof FormBody    ==");
                        FormBody fb = (FormBody) requestBody;
                        // A repeated form field name keeps only its last value in the map, since
                        // later puts overwrite earlier ones.
                        for (int i = 0; i < fb.size(); i++) {
                            // Form fields are signed by their encoded names and values, so the
                            // signature covers the percent-encoded form and not the decoded text.
                            signParams.put(fb.encodedName(i), fb.encodedValue(i));
                            AdsLogger.log("wdddd  POST表单提交  name== " + fb.encodedName(i) + ",  value = " + fb.encodedValue(i));
                        }
                    } else {
                        AdsLogger.log("wddd   =================POST请求 RequestBody=================");
                        MediaType type = requestBody.contentType();
                        // Only bodies with a declared content type that is not multipart are read
                        // back for signing; a body with no content type leaves the parameter map
                        // empty.
                        if (type != null && !type.toString().contains("multipart/form-data")) {
                            okio.Buffer buffer = new okio.Buffer();
                            try {
                                // Writing into an in-memory buffer reads the body once for
                                // signing; the same RequestBody object is later attached to the
                                // request and written again when the call runs.
                                requestBody.writeTo(buffer);
                            } catch (Throwable ignored) {
                            }

                            Charset utf8 = Charset.forName("UTF-8");
                            // The body is decoded with the charset from its content type, falling
                            // back to UTF-8 when the type declares none.
                            String requestBodyStr = buffer.readString(type.charset(utf8));
                            AdsLogger.log("wdddd  ============RequestBody String = " + requestBodyStr);
                            // The parsed JSON replaces the empty map only when it yields at least
                            // one entry, so an empty or unparsable body is signed as if it had no
                            // parameters.
                            if (!TextUtils.isEmpty(requestBodyStr)) {
                                Map<String, Object> stringObjectMap = ApiSigner.jsonToMap(requestBodyStr);
                                if (stringObjectMap != null && stringObjectMap.size() > 0) {
                                    signParams = stringObjectMap;
                                    AdsLogger.log("wdddd  ============RequestBody Stringz转化为map==== " + signParams.size());
                                }
                            }
                        }
                    }
                    AdsLogger.log("wddd   ============Post请求========== " + "url = " + url + ",  参数转化map = " + signParams.size());
                    signStr = ApiSigner.buildSignString(signParams, nonce, timestamp);
                    AdsLogger.log("wdddd  ============签名字符串 signStr ====  " + signStr);
                    sign = ApiSigner.hmacSha256Upper(signStr);
                } catch (Throwable ignored) {
                }
                // multipart bodies are sent without a sign
                if (isMultipart) {
                    sign = "";
                }

                // The stored user token is sent both raw, in the token and Authorization headers,
                // and as its HMAC in SignToken; an absent token gives empty strings for all three.
                String token = AdsPrefs.getInstance().getString("sp_user_token", "", context);
                String signToken = "";
                if (!TextUtils.isEmpty(token)) {
                    try {
                        signToken = ApiSigner.hmacSha256UpperAlt(token);
                    } catch (Throwable ignored) {
                    }
                } else {
                    token = "";
                }

                // The app signing certificate fingerprint is sent as appSign; if it cannot be
                // computed the header is an empty string.
                SignChecker signChecker = new SignChecker(context);
                String certificateSHA1Fingerprint = "";
                try {
                    certificateSHA1Fingerprint = signChecker.computeSha1();
                    AdsLogger.log("wdd==certificateSHA1Fingerprint " + certificateSHA1Fingerprint);
                } catch (Throwable ex) {
                }

                String deviceId = "";
                try {
                    deviceId = DeviceIdHelper.getDeviceId(context);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }

                // Language falls back to "en" whenever the lookup throws.
                String language = "en";
                try {
                    language = AppUtils.getLanguage();
                } catch (Throwable e) {
                    language = "en";
                }

                // A url or header value the builder refuses ends in onError below.
                try {
                    //新建一个请求对象
                    Request request = new Request.Builder()
                            .url(url).header("User-Agent", "OkHttp Headers.java").addHeader("Connection", "close")
                            .addHeader("sign", sign).addHeader("language", language)
                            .addHeader("SignToken", signToken).addHeader("token", token).addHeader("Authorization", token)
                            .addHeader("timestamp", timestamp + "").addHeader("Nonce-Str", nonce).addHeader("deviceId", deviceId)
                            .addHeader("isFeeUser", AdConstants.isFeeUser + "").addHeader("packageName", AppUtils.getPackageName(context)).addHeader("version", AppUtils.getVersionName(context))
                            .addHeader("clientType", "android").addHeader("osVersion", DeviceInfo.getOsVersion()).addHeader("osDeviceBrand", DeviceInfo.getBrand())
                            .addHeader("osModel", DeviceInfo.getModel()).addHeader("appSign", certificateSHA1Fingerprint)
                            .addHeader("Accept", "application/json; q=0.5").addHeader("Accept", "application/vnd.github.v3+json")
                            .post(requestBody).build();

                    // Unlike the GET variant, the callback here is invoked without a null check, so
                    // callers must always pass one. All callbacks run on this worker thread, not the
                    // main thread.
                    Call call = client.newCall(request);
                    Response response = call.execute();
                    AdsLogger.log("Post请求地址：" + url);
                    int responseCode = response.code();
                    if (responseCode == 200) {
                        message.obj = response.body().string();
                        message.arg1 = 0;
                        AdsLogger.log(signStr + "\n Post返回数据：" + url + "\n " + message.obj.toString());
                        callback.onSuccess(message, requestId);
                    } else if (responseCode == 401) {
                        message.arg1 = 401;
                        message.obj = "error_code：" + 401;
                        callback.onFailure(message, requestId);
                    } else {
                        message.arg1 = responseCode;
                        message.obj = "error_code：" + responseCode;
                        AdsLogger.error(url + " error_code：" + responseCode);
                        callback.onFailure(message, requestId);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    message.arg1 = 9999;
                    message.obj = "9999";
                    callback.onError(message, requestId);
                }
            }
        }.start();
    }

    /**
     * Stores the token under the same key that the signed requests read, so it takes effect on the
     * next request.
     */
    public void saveUserToken(String token) throws Throwable {
        AdsPrefs.getInstance().putString("sp_user_token", token, context);
    }
}
