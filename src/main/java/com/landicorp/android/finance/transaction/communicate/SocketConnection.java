package com.landicorp.android.finance.transaction.communicate;

import com.landicorp.android.finance.transaction.exception.CommunicateInterruptException;
import com.landicorp.android.finance.transaction.exception.CommunicateRejectException;
import com.landicorp.android.finance.transaction.exception.CommunicateTimeoutException;
import com.landicorp.android.finance.transaction.util.SyncedSettings;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * A TCP link to the host; subclasses frame the messages. The "timeout" setting, in seconds
 * (default 60), bounds the connect and each read. abort() only has an effect while connect() is
 * waiting: it closes the socket, and checkAbortedAndDisabledAbort switches it off.
 */
public abstract class SocketConnection implements Connection {
	private int timeoutSec = 60;
	private Socket socket;
	private boolean isAbort;
	private boolean isAbortEnabled;

	public SocketConnection(SyncedSettings syncedSettings) {
		String timeout = syncedSettings.getValue("timeout");
		if (timeout != null) {
			timeoutSec = Integer.parseInt(timeout);
		}
	}

	protected Socket createSocket() throws IOException {
		return new Socket();
	}

	protected InetSocketAddress getInetSocketAddress(String remoteIP, int remotePort)
			throws UnknownHostException {
		return new InetSocketAddress(InetAddress.getByName(remoteIP), remotePort);
	}

	/** The server address must be an InetSocketAddress. */
	@Override
	public void connect(SocketAddress serverAddr) throws IOException,
			CommunicateTimeoutException, CommunicateInterruptException {
		InetSocketAddress server = (InetSocketAddress) serverAddr;
		Socket socket = createSocket();
		synchronized (this) {
			this.socket = socket;
			isAbort = false;
			isAbortEnabled = true;
		}
		try {
			socket.connect(getInetSocketAddress(server.getHostString(), server.getPort()), timeoutSec * 1000);
		} catch (SocketTimeoutException e) {
			throw new CommunicateTimeoutException("\u670d\u52a1\u5668\u8fde\u63a5\u8d85\u65f6", true);
		} catch (IOException e) {
			synchronized (this) {
				if (isAbort) {
					throw new CommunicateInterruptException();
				}
			}
			throw e;
		}
	}

	@Override
	public void abort() {
		synchronized (this) {
			if (!isAbortEnabled || isAbort) return;
			isAbort = true;
		}
		try {
			socket.close();
		} catch (IOException e) {
		}
	}

	protected void checkAbortedAndDisabledAbort() throws CommunicateInterruptException {
		synchronized (this) {
			isAbortEnabled = false;
			if (isAbort) {
				throw new CommunicateInterruptException();
			}
		}
	}

	@Override
	public void disconnect() throws IOException {
		if (socket != null) {
			socket.close();
		}
	}

	@Override
	public boolean isSimpleIO() {
		return false;
	}

	/** Connects, sends data, returns the answer and disconnects. */
	@Override
	public byte[] simpleSendAndReceive(SocketAddress serverAddr, byte[] data)
			throws IOException, CommunicateTimeoutException,
			CommunicateRejectException, CommunicateInterruptException {
		connect(serverAddr);
		try {
			send(data);
			return receive();
		} finally {
			disconnect();
		}
	}

	protected Socket getSocket() {
		return socket;
	}

	/** In seconds. */
	protected int getTimeout() {
		return timeoutSec;
	}

	/** Whether more than timeout ms have passed since start. */
	protected boolean isTimeout(long start, int timeout) {
		return System.currentTimeMillis() - start > timeout;
	}
}
