package com.landicorp.android.finance.transaction.communicate;

import com.landicorp.android.finance.transaction.exception.CommunicateException;

/**
 * A device that dials the host itself, such as a modem, handed in by the library's caller.
 * Timeouts are in milliseconds.
 */
public interface CommSimpleIODevice {

	/** 0 when connected, 5 on timeout, any other value on failure. */
	int waitForConnectResult(int timeout);

	void write(byte[] data, int offset, int length, int timeout) throws CommunicateException;

	/** Returns how many bytes were read. */
	int read(byte[] buffer, int offset, int length, int timeout) throws CommunicateException;

	/** Stops a waitForConnectResult in progress. */
	void abortIO();
}
