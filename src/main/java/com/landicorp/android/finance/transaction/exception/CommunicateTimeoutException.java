package com.landicorp.android.finance.transaction.exception;

/**
 * The host did not answer in time. connecting tells whether it happened while connecting, before
 * anything was sent.
 */
public class CommunicateTimeoutException extends CommunicateException {

    private final boolean connecting;

    public CommunicateTimeoutException(boolean connecting) {
        this.connecting = connecting;
    }

    public CommunicateTimeoutException(String message, boolean connecting) {
        super(message);
        this.connecting = connecting;
    }
}
