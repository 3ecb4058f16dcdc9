/*
 * Sends and receives messages over a serial port in a framed format: STX 0x02, a two-byte length,
 * the payload, ETX 0x03, then an XOR check byte. connect() opens the port, initialises it and
 * clears stale input. send() builds and writes a frame and then pauses 500 ms. receive() and
 * simpleSendAndReceive() run the same parser, which drops bytes until STX, reads the rest of the
 * frame and verifies it. abort() sets a volatile flag and closes the port, so a read blocked on
 * another thread fails, and that failure is then reported as CommunicateInterruptException rather
 * than a timeout.
 */
package com.landicorp.android.finance.transaction.communicate;

import com.landicorp.android.eptapi.device.SerialPort;
import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.android.finance.transaction.exception.CommunicateInterruptException;
import com.landicorp.android.finance.transaction.exception.CommunicateRejectException;
import com.landicorp.android.finance.transaction.exception.CommunicateTimeoutException;
import com.landicorp.android.finance.transaction.util.FieldTypeUtil;

import java.io.IOException;
import java.net.SocketAddress;

public class SerialPortConnection implements Connection {
	
	private SerialPort serialPort;
	/**
	 * Both timeouts are in milliseconds; recvTimeout serves both as the per-read limit and as the
	 * overall deadline for finding STX.
	 */
	private int sendTimeout = 5*1000;
	private int recvTimeout = 5*1000;
	/**
	 * The flag is volatile because abort() is called from a different thread than the blocked read
	 * that checks it.
	 */
	private volatile boolean isAbort;
	
	public SerialPortConnection(SerialPort serialPort) {
		this.serialPort = serialPort; 
	}
	
	@Override
	public void abort() {	
		isAbort = true;
		serialPort.close();
	}
	
	private void checkAbortedAndDisabledAbort() throws CommunicateInterruptException {
		if (isAbort) {
			throw new CommunicateInterruptException();
		}
	}
	
	/**
	 * Works exactly like receive(): serverAddr and data are ignored and nothing is sent.
	 */
	@Override
	public byte[] simpleSendAndReceive(SocketAddress serverAddr, byte[] data)
			throws IOException, CommunicateTimeoutException,
			CommunicateRejectException, CommunicateInterruptException {
		long start = System.currentTimeMillis();
		byte[] buffer = new byte[1];
		
		while (1 == serialPort.read(buffer, recvTimeout)) {
			if (System.currentTimeMillis() - start > recvTimeout) {
				checkAbortedAndDisabledAbort();
				serialPort.close();
				throw new CommunicateTimeoutException("\u901a\u8baf\u5931\u8d25\n\u6570\u636e\u63a5\u6536\u8d85\u65f6", false);
			}
		
			if (buffer[0] == 0x2) {    //0x2
				buffer = new byte[2];
				if (2 != serialPort.read(buffer, recvTimeout)) {
					checkAbortedAndDisabledAbort();
					serialPort.close();
					throw new CommunicateTimeoutException("\u901a\u8baf\u5931\u8d25\n\u6570\u636e\u63a5\u6536\u8d85\u65f6", false);
				}
				int length = Integer.parseInt(BytesUtil.bytes2HexString(buffer));
				byte[] realBuf = new byte[length];
				if (length != serialPort.read(realBuf, recvTimeout)) {
					checkAbortedAndDisabledAbort();
					serialPort.close();
					throw new CommunicateTimeoutException("\u901a\u8baf\u5931\u8d25\n\u6570\u636e\u63a5\u6536\u8d85\u65f6", false);
				}
				byte[] last = new byte[2];
				if (2 != serialPort.read(last, recvTimeout)) {
					checkAbortedAndDisabledAbort();
					serialPort.close();
					throw new CommunicateTimeoutException("\u901a\u8baf\u5931\u8d25\n\u6570\u636e\u63a5\u6536\u8d85\u65f6", false);
				}
				if (last[0] != 0x3) {
					serialPort.close();
					throw new IOException();
				}
				
				int lrc = 0x0;
				for (int i=0; i<2; i++) {
					lrc ^= buffer[i];
				}
				for (int i=0; i<length; i++) {
					lrc ^= realBuf[i];
				}
				lrc ^= last[0];
				if (lrc != last[1]) {
					checkAbortedAndDisabledAbort();
					serialPort.close();
					throw new IOException();
				}
				FieldTypeUtil.logBuffer("SerialPortConnection-resp", realBuf);
				return realBuf;
			}
			
			try {
				Thread.sleep(100, 0);
			} catch (InterruptedException e) {
			}
		}
		checkAbortedAndDisabledAbort();
		serialPort.close();
		throw new CommunicateTimeoutException("\u901a\u8baf\u5931\u8d25\n\u6570\u636e\u63a5\u6536\u8d85\u65f6", false);
	}
	
	@Override
	public void connect(SocketAddress serverAddr) throws IOException,
			CommunicateTimeoutException, CommunicateInterruptException {
		
		isAbort = false;
		if (serialPort.open() != 0) {
			throw new IOException();
		}
		// The port must be open before it is initialised; clearing the input afterwards drops
		// stale bytes so the next receive starts at a new frame.
		serialPort.init(4,78 , 8);
		serialPort.clearInputBuffer();
	}

	@Override
	public void disconnect() throws IOException, CommunicateInterruptException {
		serialPort.close();
	}

	@Override
	public boolean isSimpleIO() {
		return false;
	}

	@Override
	public void send(byte[] data) throws IOException,
			CommunicateTimeoutException, CommunicateInterruptException {
		
		// The length is formatted as four decimal digits (123 becomes "0123") and converted with
		// hexString2Bytes, while the receiver reverses this with bytes2HexString and parseInt.
		byte[] length = BytesUtil.hexString2Bytes(String.format("%04d", data.length));
		// frame: STX, BCD length, data, ETX, LRC
		byte[] realBuf = BytesUtil.merage(new byte[]{0x2}, length, data, new byte[]{0x3, 0x0});
		byte lrc = 0x0;
		// The XOR covers the two length bytes, the data and ETX, and leaves out STX and the
		// placeholder LRC slot. For example, length {0x00, 0x01}, data {0x41} and ETX 0x03 give
		// 0x42.
		for (int i=1; i<(realBuf.length - 1); i++) {
			lrc ^= realBuf[i];
		}
		realBuf[realBuf.length - 1] = lrc;
		
		FieldTypeUtil.logBuffer("SerialPortConnection", realBuf);
		// After a short write, an earlier abort() is reported as an interrupt; otherwise the port
		// is closed and an IOException is thrown.
		if (realBuf.length != serialPort.write(realBuf, sendTimeout)) {
			checkAbortedAndDisabledAbort();
			serialPort.close();
			throw new IOException();
		}
		
		try {
			// Waits 500 ms after each successful write before returning to the caller.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public byte[] receive() throws IOException, CommunicateTimeoutException,
			CommunicateInterruptException {
		long start = System.currentTimeMillis();
		byte[] buffer = new byte[1];
		
		// Reads one byte at a time, and any byte other than STX is skipped with a 100 ms pause.
		// The loop ends when a read returns anything other than 1, or when recvTimeout has passed
		// since start.
		while (1 == serialPort.read(buffer, recvTimeout)) {
			if (System.currentTimeMillis() - start > recvTimeout) {
				checkAbortedAndDisabledAbort();
				serialPort.close();
				throw new CommunicateTimeoutException("\u901a\u8baf\u5931\u8d25\n\u6570\u636e\u63a5\u6536\u8d85\u65f6", false);
			}
		
			if (buffer[0] == 0x2) {    //0x2
				buffer = new byte[2];
				if (2 != serialPort.read(buffer, recvTimeout)) {
					checkAbortedAndDisabledAbort();
					serialPort.close();
					throw new CommunicateTimeoutException("\u901a\u8baf\u5931\u8d25\n\u6570\u636e\u63a5\u6536\u8d85\u65f6", false);
				}
				// The two length bytes are read as decimal digits: {0x01, 0x23} gives "0123",
				// which parses to 123.
				int length = Integer.parseInt(BytesUtil.bytes2HexString(buffer));
				byte[] realBuf = new byte[length];
				if (length != serialPort.read(realBuf, recvTimeout)) {
					checkAbortedAndDisabledAbort();
					serialPort.close();
					throw new CommunicateTimeoutException("\u901a\u8baf\u5931\u8d25\n\u6570\u636e\u63a5\u6536\u8d85\u65f6", false);
				}
				byte[] last = new byte[2];
				if (2 != serialPort.read(last, recvTimeout)) {
					checkAbortedAndDisabledAbort();
					serialPort.close();
					throw new CommunicateTimeoutException("\u901a\u8baf\u5931\u8d25\n\u6570\u636e\u63a5\u6536\u8d85\u65f6", false);
				}
				// A wrong ETX closes the port and throws IOException without checking isAbort.
				if (last[0] != 0x3) {
					serialPort.close();
					throw new IOException();
				}
				
				// Recomputes the same XOR as send() over the length bytes, the data and ETX, then
				// compares it with the final byte.
				int lrc = 0x0;
				for (int i=0; i<2; i++) {
					lrc ^= buffer[i];
				}
				for (int i=0; i<length; i++) {
					lrc ^= realBuf[i];
				}
				lrc ^= last[0];
				if (lrc != last[1]) {
					checkAbortedAndDisabledAbort();
					serialPort.close();
					throw new IOException();
				}
				FieldTypeUtil.logBuffer("SerialPortConnection-resp", realBuf);
				return realBuf;
			}
			
			try {
				Thread.sleep(100, 0);
			} catch (InterruptedException e) {
			}
		}
		// When the loop ends because a read failed or returned a different count, a prior abort()
		// takes precedence over the timeout.
		checkAbortedAndDisabledAbort();
		serialPort.close();
		throw new CommunicateTimeoutException("\u901a\u8baf\u5931\u8d25\n\u6570\u636e\u63a5\u6536\u8d85\u65f6", false);
	}

	public int getSendTimeout() {
		return sendTimeout;
	}

	public void setSendTimeout(int sendTimeout) {
		this.sendTimeout = sendTimeout;
	}

	public int getRecvTimeout() {
		return recvTimeout;
	}

	public void setRecvTimeout(int recvTimeout) {
		this.recvTimeout = recvTimeout;
	}
}
