/*
 * Builds share intents and hands them to the system chooser. The static shareImage and shareVideo
 * check that the path exists, wrap the file as a FileProvider content URI on API 24 and above or
 * as a file URI below, take the MIME type from the mimeTypes table, and start the chooser only if
 * some activity resolves the intent. shareMultipleImages and shareText are instance methods
 * reached through getInstance; they take ready URIs or text and start the chooser without a
 * resolve check. The file-based methods report RESULT_NO_FILE or RESULT_SHARED.
 */
package com.app.autoclicker.autotap.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 文件分享工具类 需要在xml中申明fileProvider,以及分享文件夹paths.xml
 */
public class ShareHelper {
    private static ShareHelper instance;

    /**
     * Same double-checked locking as the other singletons; the instance holds no state and only
     * gives access to the two instance methods.
     */
    public static ShareHelper getInstance() {
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    private static final String MIME_JPEG = "image/jpeg";
    /**
     * 0x11 is 17 and 0x12 is 18; callers compare the returned int against these values.
     */
    private static final int RESULT_NO_FILE = 0x11;
    private static final int RESULT_SHARED = 0x12;
    /**
     * Maps an extension, written lower-case with its leading dot, to a MIME type; the methods here
     * only look up ".jpg" and ".mp4".
     */
    private static HashMap<String, String> mimeTypes;

    static {
        mimeTypes = new HashMap<>();
        mimeTypes.put(".3gp", "video/3gpp");
        mimeTypes.put(".apk", "application/vnd.android.package-archive");
        mimeTypes.put(".asf", "video/x-ms-asf");
        mimeTypes.put(".avi", "video/x-msvideo");
        mimeTypes.put(".bin", "application/octet-stream");
        mimeTypes.put(".bmp", "image/bmp");
        mimeTypes.put(".c", "text/plain");
        mimeTypes.put(".class", "application/octet-stream");
        mimeTypes.put(".conf", "text/plain");
        mimeTypes.put(".cpp", "text/plain");
        mimeTypes.put(".doc", "application/msword");
        mimeTypes.put(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        mimeTypes.put(".xls", "application/vnd.ms-excel");
        mimeTypes.put(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        mimeTypes.put(".exe", "application/octet-stream");
        mimeTypes.put(".gif", "image/gif");
        mimeTypes.put(".gtar", "application/x-gtar");
        mimeTypes.put(".gz", "application/x-gzip");
        mimeTypes.put(".h", "text/plain");
        mimeTypes.put(".htm", "text/html");
        mimeTypes.put(".html", "text/html");
        mimeTypes.put(".jar", "application/java-archive");
        mimeTypes.put(".java", "text/plain");
        mimeTypes.put(".jpeg", MIME_JPEG);
        mimeTypes.put(".jpg", MIME_JPEG);
        mimeTypes.put(".js", "application/x-javascript");
        mimeTypes.put(".log", "text/plain");
        mimeTypes.put(".m3u", "audio/x-mpegurl");
        mimeTypes.put(".m4a", "audio/mp4a-latm");
        mimeTypes.put(".m4b", "audio/mp4a-latm");
        mimeTypes.put(".m4p", "audio/mp4a-latm");
        mimeTypes.put(".m4u", "video/vnd.mpegurl");
        mimeTypes.put(".m4v", "video/x-m4v");
        mimeTypes.put(".mov", "video/quicktime");
        mimeTypes.put(".mp2", "audio/x-mpeg");
        mimeTypes.put(".mp3", "audio/x-mpeg");
        mimeTypes.put(".mp4", "video/mp4");
        mimeTypes.put(".mpc", "application/vnd.mpohun.certificate");
        mimeTypes.put(".mpe", "video/mpeg");
        mimeTypes.put(".mpeg", "video/mpeg");
        mimeTypes.put(".mpg", "video/mpeg");
        mimeTypes.put(".mpg4", "video/mp4");
        mimeTypes.put(".mpga", "audio/mpeg");
        mimeTypes.put(".msg", "application/vnd.ms-outlook");
        mimeTypes.put(".ogg", "audio/ogg");
        mimeTypes.put(".pdf", "application/pdf");
        mimeTypes.put(".png", "image/png");
        mimeTypes.put(".pps", "application/vnd.ms-powerpoint");
        mimeTypes.put(".ppt", "application/vnd.ms-powerpoint");
        mimeTypes.put(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        mimeTypes.put(".prop", "text/plain");
        mimeTypes.put(".rc", "text/plain");
        mimeTypes.put(".rmvb", "audio/x-pn-realaudio");
        mimeTypes.put(".rtf", "application/rtf");
        mimeTypes.put(".sh", "text/plain");
        mimeTypes.put(".tar", "application/x-tar");
        mimeTypes.put(".tgz", "application/x-compressed");
        mimeTypes.put(".txt", "text/plain");
        mimeTypes.put(".wav", "audio/x-wav");
        mimeTypes.put(".wma", "audio/x-ms-wma");
        mimeTypes.put(".wmv", "audio/x-ms-wmv");
        mimeTypes.put(".wps", "application/vnd.ms-works");
        mimeTypes.put(".xml", "text/plain");
        mimeTypes.put(".z", "application/x-compress");
        mimeTypes.put(".zip", "application/x-zip-compressed");
        mimeTypes.put("", "*/*");
    }

    /**
     * 分享图片
     *
     * @param context  上下文
     * @param filePath 图片路径
     * @param title    标题
     * @throws Exception 可能的异常(非运行时异常)
     */
    public static int shareImage(Context context, String filePath, String title) throws Exception {
        File file = new File(filePath);
        // A missing file returns RESULT_NO_FILE before any intent is built, so no chooser appears.
        if (!file.exists()) {
            return RESULT_NO_FILE;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            String packageName = context.getPackageName();
            // The authority is the package name plus ".utils.fileProvider" and has to match the
            // provider declared in the manifest. For example, package com.app.autoclicker.autotap
            // gives com.app.autoclicker.autotap.utils.fileProvider. getUriForFile throws
            // IllegalArgumentException if the file lies outside the provider's configured paths.
            uri = FileProvider.getUriForFile(context, packageName + ".utils.fileProvider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            //授予接收方读取该uri的权限
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below API 24 a raw file URI is still accepted, and no read-permission grant is
            // added.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        // Resolves to "image/jpeg" whatever the file's real extension is.
        shareIntent.setType(mimeTypes.get(".jpg"));
        Intent chooserIntent = Intent.createChooser(shareIntent, title);
        // If no installed app handles the intent, the chooser is skipped, yet the method still
        // returns RESULT_SHARED.
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        }
        // RESULT_SHARED means only that the chooser was requested, not that the user finished a
        // share.
        return RESULT_SHARED;
    }

    /**
     * 分享视频
     *
     * @param context  上下文
     * @param filePath 视频路径
     * @param title    标题
     * @throws Exception 可能的异常(非运行时异常)
     */
    public static int shareVideo(Context context, String filePath, String title) throws Exception {
        File file = new File(filePath);
        if (!file.exists()) {
            return RESULT_NO_FILE;
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            String packageName = context.getPackageName();
            uri = FileProvider.getUriForFile(context, packageName + ".utils.fileProvider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            //授予接收方读取该uri的权限
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        // Always "video/mp4", regardless of the file's extension.
        shareIntent.setType(mimeTypes.get(".mp4"));
        Intent chooserIntent = Intent.createChooser(shareIntent, title);
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        }
        return RESULT_SHARED;
    }

    /**
     * 分享多张图片
     *
     * @param context 上下文
     * @param uris    图片uri格式
     * @param title   未使用
     * @throws Exception 可能的异常(非运行时异常)
     */
    public void shareMultipleImages(Context context, ArrayList<Uri> uris, String title) throws Exception {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // The URIs are sent exactly as given, with no FileProvider conversion and no
        // FLAG_GRANT_READ_URI_PERMISSION, so the caller supplies them in their final form.
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.setType(MIME_JPEG);
        // The chooser title is this fixed string, not the title argument.
        context.startActivity(Intent.createChooser(shareIntent, "多图文件分享"));
    }

    /**
     * 分享文本
     *
     * @param context 上下文
     * @param title   标题
     * @throws Exception 可能的异常(非运行时异常)
     */
    public void shareText(Context context, String content, String title) throws Exception {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Text travels in EXTRA_TEXT rather than EXTRA_STREAM, so no file or URI permission is
        // involved.
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(shareIntent, title));
    }
}
