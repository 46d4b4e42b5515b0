package com.elmelio.library.google.admob.business.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elmelio.library.google.admob.business.BuildInfo;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名：参数按名字排序拼成 "k1=v1&k2=v2&nonce=...&timestamp=..."，再做 HMAC-SHA256，
 * 结果为大写十六进制。
 */
public class ApiSigner {

    private static final String NONCE_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generateNonce() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            builder.append(NONCE_CHARS.charAt(RANDOM.nextInt(NONCE_CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * URL 的查询参数
     */
    public static Map<String, Object> urlToMap(String url) throws Exception {
        Map<String, Object> map = new HashMap<>();
        int index = url.indexOf('?');
        if (index < 0) {
            return map;
        }
        for (String pair : url.substring(index + 1).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    /**
     * JSON 请求体的第一层字段
     */
    public static Map<String, Object> jsonToMap(String json) {
        JSONObject jsonObject = JSON.parseObject(json);
        return jsonObject == null ? new HashMap<>() : new HashMap<>(jsonObject);
    }

    public static String buildSignString(Map<String, Object> params, String nonce, long timestamp) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append("nonce=").append(nonce).append("&timestamp=").append(timestamp);
        return builder.toString();
    }

    /**
     * 请求参数的签名 (sign)
     */
    public static String hmacSha256Upper(String data) throws Exception {
        return hmacSha256(BuildInfo.ENCODED_VALUE_1, data);
    }

    /**
     * 用户 token 的签名 (SignToken)
     */
    public static String hmacSha256UpperAlt(String data) throws Exception {
        return hmacSha256(BuildInfo.ENCODED_VALUE_2, data);
    }

    private static String hmacSha256(String key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder builder = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }
}
