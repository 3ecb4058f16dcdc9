/*
 * Adapts a CommSimpleIODevice to the Connection interface, with a timeout read in seconds from the
 * "timeout" setting and defaulting to 60. connect() resets the abort state, enables abort and
 * waits for the device's connect result. The first send() or receive() disables abort again, so
 * abort() reaches the device only while connect() is pending or before I/O starts. The abort
 * fields are accessed under the instance lock so abort() from another thread sees the state set by
 * connect().
 */
package com.landicorp.android.finance.transaction.communicate;

import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.android.finance.transaction.exception.CommunicateException;
import com.landicorp.android.finance.transaction.exception.CommunicateInterruptException;
import com.landicorp.android.finance.transaction.exception.CommunicateRejectException;
import com.landicorp.android.finance.transaction.exception.CommunicateTimeoutException;
import com.landicorp.android.finance.transaction.util.FieldTypeUtil;
import com.landicorp.android.finance.transaction.util.SyncedSettings;

import java.io.IOException;
import java.net.SocketAddress;

public class SimpleIODeviceConnection implements Connection {
	private CommSimpleIODevice device;
	/**
	 * Seconds; multiplied by 1000 for each device call.
	 */
	private int timeoutSec = 60;
	private boolean isAbort;
	private boolean isAbortEnabled = false;
	
	public SimpleIODeviceConnection(SyncedSettings syncedSettings, CommSimpleIODevice device) {
		this.device = device;
		String timeout = syncedSettings.getValue("timeout");
		if (timeout != null) {
			// A non-numeric setting throws NumberFormatException from the constructor.
			timeoutSec = Integer.parseInt(timeout);
		}
	}

	@Override
	public void abort() {
		// Ignored unless connect() enabled it. abortIO is called at most once per connect().
		synchronized (this) {
			if (!isAbortEnabled) return;
			if (!isAbort) {
				device.abortIO();
				isAbort = true; 
			}
		}
	}

	@Override
	public void connect(SocketAddress serverAddr) throws IOException,
			CommunicateTimeoutException, CommunicateInterruptException {
		
		synchronized (this) {
			isAbort = false;
			isAbortEnabled = true;
		}
		
		int code = device.waitForConnectResult(this.timeoutSec * 1000);
		if (code != 0) {
			// Result code 5 is reported as a connect timeout; any other non-zero code becomes an
			// interrupt if abort() ran, or else an IOException.
			if (code == 5) {
				throw new CommunicateTimeoutException("\u670d\u52a1\u5668\u8fde\u63a5\u8d85\u65f6", true);
			} 
			synchronized (this) {
				if (isAbort) {
					throw new CommunicateInterruptException();
				}
			}
			
			throw new IOException();
		}
	}

	@Override
	public void disconnect() throws IOException, CommunicateInterruptException {
	}

	@Override
	public boolean isSimpleIO() {
		return false;
	}

	@Override
	public void send(byte[] data) throws IOException,
			CommunicateTimeoutException, CommunicateInterruptException {
		synchronized (this) {
			isAbortEnabled = false;
		}
		try {
			FieldTypeUtil.logBuffer("MODEM-SEND", data);
			device.write(data, 0, data.length, timeoutSec * 1000);
		} catch (CommunicateTimeoutException e) {
			throw e;
		} catch (CommunicateInterruptException e) {
			throw e;
		} catch (CommunicateException e) {
			throw new IOException();
		}
	}

	@Override
	public byte[] receive() throws IOException, CommunicateTimeoutException,
			CommunicateInterruptException {
		synchronized (this) {
			isAbortEnabled = false;	
		}
		byte[] buffer =null;
		try {
			buffer = new byte[2048];
			// A single read of up to 2048 bytes is done; only the bytes actually read are
			// returned, and a count of zero or less is reported as a timeout.
			int rev = device.read(buffer, 0, buffer.length, timeoutSec * 1000);
			if (rev > 0) {
				return BytesUtil.subBytes(buffer, 0, rev);
			} else {
				throw new CommunicateTimeoutException(false);
			}
		} catch (CommunicateTimeoutException e) {
			throw e;
		} catch (CommunicateInterruptException e) {
			throw e;
		} catch (CommunicateException e) {
			throw new IOException();
		}
	}

	@Override
	public byte[] simpleSendAndReceive(SocketAddress server, byte[] data)
			throws IOException, CommunicateTimeoutException,
			CommunicateRejectException, CommunicateInterruptException {
		// Always returns null; this class does not implement the combined call.
		return null;
	}
}
