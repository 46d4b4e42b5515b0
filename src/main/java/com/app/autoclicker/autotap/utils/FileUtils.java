package com.app.autoclicker.autotap.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class FileUtils {

    /**
     * 文件夹下的文件列表
     */
    public static ArrayList<String> listFileNames(File file) throws Throwable {
        // listFiles returns null when the path is not a directory or cannot be read. Only regular
        // files are collected, not subdirectories.
        String target = file.getPath();
        ArrayList<String> files = new ArrayList<>();
        File[] tempList = new File(target).listFiles();


        for (int i = 0; i < tempList.length; i++) {
            if (tempList[i].isFile()) {
                LogUtils.logInfo("文     件：" + tempList[i].getName());
                files.add(tempList[i].getName());
            }
        }
        return files;
    }

    public static final String APP_DIR = "/autoClick/";

    public static final String CONFIG_DIR = "download/config";


    public static String getAppDir(Context context) {
        String path;
        // Above API 29, app-private internal storage is used, so no storage permission is needed.
        // Older versions use external storage under APP_DIR.
        if (android.os.Build.VERSION.SDK_INT > 29) {
            path = context.getFilesDir().getAbsolutePath();
        } else if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + APP_DIR;
        } else {
            // This is a hard-coded fallback used when external storage is not mounted.
            path = "/mnt/sdcard" + APP_DIR;
        }
        return path;
    }

    /**
     * This returns the first row's DATA column, or null if there is no row, the query throws, or
     * the provider lacks the column. The cursor is always closed.
     */
    private static String queryDataPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        String path = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                path = cursor.getString(columnIndex);
            }
        } catch (Throwable ignore) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;

        // Only content and file schemes are resolved; any other scheme returns null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (Build.VERSION.SDK_INT >= 19) {
                path = getDocumentPath(context, uri);
            } else {
                path = getContentPath(context, uri);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }


    @SuppressLint("NewApi")
    public static String getDocumentPath(Context context, Uri uri) {
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                // Media document IDs have the form "type:id"; the part after the colon is the row
                // ID. The query always targets the images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = new String[]{id};
                path = queryDataPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    path = queryDataPath(context, contentUri, null, null);
                } catch (NumberFormatException ignore) {
                    // Ids such as "raw:..." or "msf:..." are not row numbers: the path stays null.
                }
            }

        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryDataPath(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    private static String getContentPath(Context context, Uri uri) {
        return queryDataPath(context, uri, null, null);
    }


    @org.jetbrains.annotations.NotNull
    public static String getConfigDir(Context context) throws IOException {
        return getOrCreateDir(CONFIG_DIR, context);
    }

    public static String readConfigLine(Context context, String fileName) {
        String line = null;
        String path = null;
        try {
            path = getConfigDir(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If getConfigDir threw, path is null, and File(null, name) resolves the name relative to
        // the working directory.
        File file = new File(path, fileName);
        try {
            // The first line is read with the default charset. The streams are not closed here.
            FileInputStream inputStream = new FileInputStream(file);
            InputStreamReader streamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(streamReader);
            line = reader.readLine();
            Log.d("TestFile", "file:" + line);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return line;
    }


    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }


    /**
     * If mkdirs fails because the directory already exists, createNewFile does nothing and the
     * path is still returned. If it fails because nothing exists there, a plain file is created
     * under that name.
     */
    public static String getOrCreateDir(String dirName, Context context) throws IOException {
        File dir = new File(getAppDir(context), dirName);
        if (!dir.mkdirs()) {
            dir.createNewFile();
        }
        return dir.getAbsolutePath();
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean writeConfigFile(Context context, String fileName, String info) {
        String path;
        try {
            path = getConfigDir(context);
            File file = new File(path, fileName);
            Log.d("TestFile", "file path:" + file.getAbsolutePath());
            // This truncates any existing file and writes the content as UTF-8. Any failure
            // returns false.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(info.getBytes(StandardCharsets.UTF_8));
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }


    public String readFirstLine(Context context, String fileName) {
        // The context parameter is unused; fileName is taken as a full path.
        File file = new File(fileName);
        String line = null;
        try {
            FileInputStream inputStream = new FileInputStream(file);
            InputStreamReader streamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(streamReader);
            line = reader.readLine();
            Log.d("TestFile", "file:" + line);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return line;
    }
}
