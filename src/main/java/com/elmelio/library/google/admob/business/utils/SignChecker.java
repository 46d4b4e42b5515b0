package com.elmelio.library.google.admob.business.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * 应用签名证书的 SHA-1 指纹 (请求头 appSign)。
 */
public class SignChecker {

    private final Context context;

    public SignChecker(Context context) {
        this.context = context;
    }

    /**
     * 形如 "AB:CD:..." 的大写指纹；取不到签名时为 ""。
     */
    public String computeSha1() throws Exception {
        Signature[] signatures = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            if (builder.length() > 0) {
                builder.append(':');
            }
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }
}
