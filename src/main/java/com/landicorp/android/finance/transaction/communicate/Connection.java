package com.landicorp.android.finance.transaction.communicate;

import com.landicorp.android.finance.transaction.exception.CommunicateInterruptException;
import com.landicorp.android.finance.transaction.exception.CommunicateRejectException;
import com.landicorp.android.finance.transaction.exception.CommunicateTimeoutException;

import java.io.IOException;
import java.net.SocketAddress;

/**
 * A link to the host: connect, send a message, receive the answer, disconnect. abort may be
 * called from another thread to stop a wait.
 */
public interface Connection {

	void connect(SocketAddress serverAddr) throws IOException,
			CommunicateTimeoutException, CommunicateInterruptException;

	void disconnect() throws IOException, CommunicateInterruptException;

	void send(byte[] data) throws IOException,
			CommunicateTimeoutException, CommunicateInterruptException;

	byte[] receive() throws IOException, CommunicateTimeoutException,
			CommunicateInterruptException;

	byte[] simpleSendAndReceive(SocketAddress serverAddr, byte[] data)
			throws IOException, CommunicateTimeoutException,
			CommunicateRejectException, CommunicateInterruptException;

	boolean isSimpleIO();

	void abort();
}
