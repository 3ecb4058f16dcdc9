package com.landicorp.android.finance.transaction.exception;

/**
 * The host refused the exchange.
 */
public class CommunicateRejectException extends CommunicateException {
}
