// Stand-in for xUtils' HttpException (library not served here): the failure handed to a RequestCallBack.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
