package com.landicorp.android.finance.transaction.exception;

/**
 * The exchange was aborted by the user.
 */
public class CommunicateInterruptException extends CommunicateException {
}
