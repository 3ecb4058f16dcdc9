/*
 * A WorkManager worker that posts the cached coordinates from Constant, together with the stored
 * token, as one form to the upLocations address. With no latitude it sends nothing and reports
 * success. An exception from the call makes WorkManager retry the work. Any HTTP answer, even an
 * error status, counts as success, because OkHttp's execute does not throw for one.
 */
package com.solrinix.app.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Reports the last known location to the server (the same upLocations call the login makes), as
 * the login schedules it after the company's reporting interval.
 */
public class MyWorker extends Worker {
    public MyWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Returns success rather than failure, so the work is not marked failed just because no
        // location has been read yet.
        if (Constant.LATITUDE == null || Constant.LATITUDE.isEmpty()) {
            return Result.success();
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("tokenId", SpUtils.getInstance(getApplicationContext()).getString("token_id", ""));
        // saveNum is 1, and every location field carries the _1 suffix: one point per post.
        fields.put("saveNum", "1");
        fields.put("phoneSystem", "Android");
        fields.put("longitude_1", Constant.LONGITUDE);
        fields.put("latitude_1", Constant.LATITUDE);
        fields.put("locationMethodSign_1", "1");
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            body.add(field.getKey(), field.getValue());
        }
        try {
            new OkHttpClient().newCall(new Request.Builder().url(Murl.getUpLocations(getApplicationContext()))
                    .post(body.build()).build()).execute().close();
            return Result.success();
        } catch (Exception e) {
            return Result.retry();
        }
    }
}
