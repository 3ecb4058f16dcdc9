/*
 * Sends HTTP requests and file downloads through two client libraries and reports the results, and
 * checks whether the device is online. getNetPostRequest and getNetGetRequest go through the
 * HttpUtils client held by each instance. They pass the response body or the error message, with
 * the request url, to one shared OnResponseNetFinishListener. httpUtilsPostRequest and
 * httpUtilsPostRequest2 go through OkHttpUtils and report to the StringCallback each call
 * supplies. The POST paths read ids from Constant at call time, so the values current when a
 * request starts are the ones sent. A listener has to be set before a response arrives, or that
 * result is dropped.
 */
package com.solrinix.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

public class NetUtil {
    /**
     * One client per instance, so the timeout, cache and pool settings made in the constructor
     * apply to every request and download sent through this object.
     */
    private HttpUtils httpUtils;
    /**
     * One listener serves every request of this instance; the url handed back with each result is
     * what lets the listener tell concurrent calls apart.
     */
    private OnResponseNetFinishListener mOnResponseNetFinish;
    private setNetDownLoadFileFinishListener mNetDoawnLoadFileFinish;

    public void setmOnResponseNetFinishListener(OnResponseNetFinishListener mOnResponseNetFinish) {
        this.mOnResponseNetFinish = mOnResponseNetFinish;
    }

    public NetUtil() {
        // Timeout of 30000 ms. A cache expiry of 0 keeps GET responses from being served from the
        // cache, and the pool of 5 allows at most five requests in flight at once.
        httpUtils = new HttpUtils(30000);
        httpUtils.configCurrentHttpCacheExpiry(0);
        httpUtils.configRequestThreadPoolSize(5);
    }

    /**
     * Adds at most one switch id to the caller's params, chosen by the house area type; any other
     * type, or null, adds none. The params object is changed in place, so reusing it carries the
     * id along.
     */
    public void getNetPostRequest(final String url, RequestParams params) {
        // 加上选择的仓库id
        if ("comWarehouse".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE)) {
            params.addBodyParameter("switchComWarehouseId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_HOUSEAREAID));
        } else if ("radiateArea".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE)) {
            params.addBodyParameter("switchRadiateAreaId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_HOUSEAREAID));
        } else if ("othercomWarehouse".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE)) {
            params.addBodyParameter("switchOtherComWarehouseId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_HOUSEAREAID));
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // With no listener set, the result is discarded without notice.
                if (mOnResponseNetFinish == null) return;
                mOnResponseNetFinish.onResponseSucceed(responseInfo.result, url);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (mOnResponseNetFinish == null) return;
                mOnResponseNetFinish.onResponseFailure(s, url);
            }
        });
    }

    /**
     * Unlike the POST path, no switch id is added, so the params go out as the caller built them.
     */
    public void getNetGetRequest(final String url, RequestParams params) {
        httpUtils.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (mOnResponseNetFinish == null) return;
                mOnResponseNetFinish.onResponseSucceed(responseInfo.result, url);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (mOnResponseNetFinish == null) return;
                mOnResponseNetFinish.onResponseFailure(s, url);
            }
        });
    }

    public interface OnResponseNetFinishListener {
        void onResponseSucceed(String result, String url);

        void onResponseFailure(String s, String url);
    }

    /**
     * Puts shopComId into the caller's map, replacing any value already under that key, so the map
     * passed in is changed; a null map throws before any request is built.
     */
    public void httpUtilsPostRequest(String url, Map<String, String> param, StringCallback stringCallback) {
        param.put("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        PostFormBuilder post = OkHttpUtils.post().url(url);
        post.params(param);
        post.build().execute(stringCallback);
    }

    /**
     * Like httpUtilsPostRequest, but it also adds the radiateArea or othercomWarehouse switch id.
     * For comWarehouse, unlike getNetPostRequest, no switch id is added.
     */
    public void httpUtilsPostRequest2(String url, Map<String, String> param, StringCallback stringCallback) {
        // Example: with type radiateArea and a null id, switchRadiateAreaId is sent as an empty
        // string and shopComId is still added below.
        if (!"comWarehouse".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE)) {
            if ("radiateArea".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE)) {
                param.put("switchRadiateAreaId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_HOUSEAREAID));
            } else if ("othercomWarehouse".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE)) {
                param.put("switchOtherComWarehouseId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_HOUSEAREAID));
            }
        }

        param.put("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        PostFormBuilder post = OkHttpUtils.post().url(url);
        post.params(param);
        post.build().execute(stringCallback);
    }

    /**
     * 下载文件
     */
    public void netToDownLoadFile(final String uri, String path) {
        // The two false flags turn off resuming a partial file and renaming it from the response.
        // onStart and onLoading only call the base class, so the listener hears of success and
        // failure alone, each with the requested uri.
        httpUtils.download(uri, path, false, false,
                new RequestCallBack<File>() {
                    // 文件下载启动
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    // 文件下载中
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                    }

                    // 文件下载成功
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        if (mNetDoawnLoadFileFinish == null) return;
                        // Reports the path of the file the download was written to.
                        mNetDoawnLoadFileFinish.onDownLoadSuccess(responseInfo.result.getPath(), uri);
                    }

                    // 文件下载失败
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // The failure path calls onDownLoadFailure, with the error message
                        // and the requested uri.
                        if (mNetDoawnLoadFileFinish == null) return;
                        mNetDoawnLoadFileFinish.onDownLoadFailure(msg, uri);
                    }
                });
    }

    public void setNetDownLoadFileFinishListener(setNetDownLoadFileFinishListener onResponseNetFinish) {
        this.mNetDoawnLoadFileFinish = onResponseNetFinish;
    }

    public interface setNetDownLoadFileFinishListener {
        void onDownLoadStart();

        void onDownLoadLoading(long total, long current, boolean isUploading);

        void onDownLoadSuccess(String path, String uri);

        void onDownLoadFailure(String error, String uri);
    }
    //判断当前是否联网
    public static boolean isNetConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline. A network that exists but is still connecting also gives false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

}
