/*
 * Runs the self-update. getUpdateInfo posts the app name to the server saved under base_url and
 * parses the version answer. createApkFile must run before downloadApk, installApk or
 * deleteApkFile, since all three use the static apkFile it sets. downloadApk streams the file to
 * disk while moving an optional progress bar, and installApk opens it with a view intent. HTTP and
 * parse failures reach the caller as IOException.
 */
package com.solrinix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;

import com.solrinix.app.bean.UpdateInfo;
import com.solrinix.zhichengsoft.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The version check and the app's own update: asks the server for the current version, downloads
 * the new apk into the app's files and hands it to the installer. Called off the main thread.
 */
public class APIClient {
    /**
     * Shared between calls and null until createApkFile sets it; downloadApk needs it set first.
     */
    private static File apkFile;

    /** The server's current version (LoginAction appOpen4ServiceVersion); throws unless state is "1". */
    public static UpdateInfo getUpdateInfo(Context context) throws IOException {
        // If no root is saved, the URL has no protocol and new URL throws MalformedURLException,
        // which is an IOException.
        String baseUrl = SpUtils.getInstance(context).getString("base_url", "");
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl
                + "/LoginAction.do?method=appOpen4ServiceVersion").openConnection();
        // Three-second limits keep the check from holding the caller long when the server does not
        // answer.
        conn.setConnectTimeout(3000);
        conn.setReadTimeout(3000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String appName = context.getResources().getString(R.string.appName);
        // The body is written and closed before the response code is read, which is what sends the
        // request.
        try (OutputStream out = conn.getOutputStream()) {
            out.write(("appName=" + URLEncoder.encode(appName, "UTF-8")).getBytes("UTF-8"));
        }
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            // With no progress bar, copy only gathers the body into memory.
            copy(in, body, null, 0);
        }
        UpdateInfo info = ParseUtils.parseJson(body.toString("UTF-8"), UpdateInfo.class);
        // An answer that does not parse, or has any state other than "1", ends in the same
        // IOException as a network failure, so callers handle one exception type.
        if (info == null || !"1".equals(info.getState())) {
            throw new IOException("no version");
        }
        return info;
    }

    /** Names the file the new apk is downloaded to, in the app's own files. */
    public static void createApkFile(Context context) {
        // The name is fixed, so a new download overwrites the last one.
        apkFile = new File(context.getExternalFilesDir(null), "update.apk");
    }

    public static void downloadApk(String url, ProgressBar progressBar) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        if (progressBar != null) {
            // getContentLength is -1 when the server sends no length; the floor of 1 keeps the
            // maximum positive.
            progressBar.setMax(Math.max(conn.getContentLength(), 1));
        }
        // Both streams close even when a read fails, but a partly written file stays on disk until
        // deleteApkFile removes it.
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
            copy(in, out, progressBar, 0);
        }
    }

    public static void deleteApkFile() {
        if (apkFile != null && apkFile.exists()) {
            apkFile.delete();
        }
    }

    /** Opens the downloaded apk in the system's installer. */
    public static void installApk(Context context) {
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // NEW_TASK lets a context that is not an activity start the installer, and the read grant
        // goes with the file URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            ToastUtil.showShortToast("无法安装: " + e.getMessage());
        }
    }

    /**
     * done is the starting count, and progress is set to the running total after each chunk; for
     * example, two full reads show 16384. The loop ends at the end of stream (-1) or on a read of
     * 0.
     */
    private static void copy(InputStream in, OutputStream out, ProgressBar progressBar, int done) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) > 0) {
            out.write(buffer, 0, len);
            done += len;
            if (progressBar != null) {
                progressBar.setProgress(done);
            }
        }
    }
}
