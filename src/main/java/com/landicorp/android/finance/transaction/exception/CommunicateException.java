package com.landicorp.android.finance.transaction.exception;

/**
 * A failure while talking to the host.
 */
public class CommunicateException extends Exception {

    public CommunicateException() {
    }

    public CommunicateException(String message) {
        super(message);
    }
}
