package com.solrinix.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.solrinix.zhichengsoft.R;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Client of the OCR service signed with an access key and secret key. The picture goes as base64
 * in the JSON body's "image" field. The service's address is the setting R.string.hw_ocr_endpoint
 * (the server stand-in on this machine); the region is sent as a header.
 */
public class HWOcrClientAKSK {
    private final String endpoint;
    private final String ak;
    private final String sk;
    private final String region;

    public HWOcrClientAKSK(Context context, String ak, String sk, String region) {
        this.endpoint = context.getString(R.string.hw_ocr_endpoint);
        this.ak = ak;
        this.sk = sk;
        this.region = region;
    }

    public void requestOcrAkskService(String uri, Bitmap bitmap, JSONObject body, Callback callback) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        body.put("image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        String json = body.toJSONString();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date());
        Request request = new Request.Builder()
                .url(endpoint + uri)
                .header("X-Sdk-Date", date)
                .header("X-Region", region)
                .header("Authorization", "SDK-HMAC-SHA256 Access=" + ak + ", Signature=" + sign(date + "\n" + uri + "\n" + json))
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build();
        new OkHttpClient().newCall(request).enqueue(callback);
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sk.getBytes("UTF-8"), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
