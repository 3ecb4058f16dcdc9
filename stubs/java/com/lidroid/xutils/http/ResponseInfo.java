// Stand-in for xUtils' ResponseInfo (library not served here): the result a RequestCallBack receives.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
