/*
 * Opens TLS/SSL client sockets for the base SocketConnection and frames messages with a two-byte
 * big-endian length prefix. The SSLContext comes from a CertInfo, whose file paths are reopened on
 * every connect, or from a trust-key stream, whose first successful context is cached because
 * building a context closes the stream. createSocket turns a missing context into an IOException
 * and sets the socket read timeout from getTimeout() seconds. send writes the prefix and payload
 * in one write, and receive reads the prefix and then exactly that many bytes through
 * readFixLenData, each read bounded by the timeout.
 */
package com.landicorp.android.finance.transaction.communicate;

import android.text.TextUtils;
import android.util.Log;

import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.android.finance.transaction.exception.CommunicateInterruptException;
import com.landicorp.android.finance.transaction.exception.CommunicateTimeoutException;
import com.landicorp.android.finance.transaction.util.SyncedSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.util.ByteArrayBuffer;

public class SSLSocketConnection extends SocketConnection{
	private static final String TAG = "SSLConnection";
	
	private InputStream trustKeyStream;
	private String trustKeyPwd;
	/**
	 * When set, this takes precedence over trustKeyStream in getSSLContext().
	 */
	private CertInfo mcertInfo;
	/**
	 * Holds the context built from trustKeyStream; it is cached because getSSLContext closes that
	 * stream after the first build.
	 */
	private SSLContext trustKeyContext;

	/**
	 * getSSLContext closes trustKeyStream in its finally block, so this stream is used up by the
	 * first context built; that context is kept for later connects.
	 */
	public SSLSocketConnection(SyncedSettings syncedSettings,
			InputStream trustKeyStream, String trustKeyPwd) {
		super(syncedSettings);
		this.trustKeyStream = trustKeyStream;
		this.trustKeyPwd = trustKeyPwd;
	}
	
	/**
	 * With this constructor, every getSSLContext() call reopens the files named in certInfo and
	 * builds a new context.
	 */
	public SSLSocketConnection(SyncedSettings syncedSettings,
			CertInfo certInfo) {
		super(syncedSettings);
		this.mcertInfo = certInfo;
	}

	@Override
	protected Socket createSocket() throws IOException {
		SSLContext sslContext = this.getSSLContext();
		// A null context means the key or certificate material failed to load, so it is reported
		// as an IOException before any socket exists.
		if (sslContext == null)
			throw new IOException("\u516c\u94a5\u8bc1\u4e66\u52a0\u8f7d\u5931\u8d25");
		// The no-argument factory call returns an unconnected socket; the caller connects it.
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory()
				.createSocket();
		// getTimeout() is in seconds, so 60 becomes a 60000 ms read timeout, and a blocking read
		// that exceeds it throws.
		sslSocket.setSoTimeout(getTimeout() * 1000);
		return sslSocket;
	}
	
	protected Socket createSocket(String remoteIP, int remotePort) throws IOException,
			CommunicateTimeoutException, CommunicateInterruptException {
		SSLContext sslContext = this.getSSLContext();
		if (sslContext == null)
			throw new IOException("\u516c\u94a5\u8bc1\u4e66\u52a0\u8f7d\u5931\u8d25");

		// This overload connects to remoteIP:remotePort while creating the socket, so connect
		// delays happen here.
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(remoteIP, remotePort);
		sslSocket.setSoTimeout(getTimeout() * 1000);
		return sslSocket;
	}
	
	@Override
	public void send(byte[] src) throws IOException,
			CommunicateTimeoutException,
			CommunicateInterruptException {
		checkAbortedAndDisabledAbort();
		
		// two-byte big-endian length prefix
		int len = src.length;
		// Only the low 16 bits of the length are sent: 300 (0x012C) becomes {0x01, 0x2C}, and
		// 65536 would be sent as {0x00, 0x00}.
		byte[] lenbytes = new byte[] {(byte)((len>>8)&0x0ff),(byte)(len&0x0ff)};
		byte[] newsrc = BytesUtil.merage(lenbytes,src);
		OutputStream out = getSocket().getOutputStream();
		out.write(newsrc);
	}

	@Override
	public byte[] receive() throws IOException,
			CommunicateTimeoutException, CommunicateInterruptException {
		InputStream in = getSocket().getInputStream();
		Log.d(TAG, "start read");
		byte[] lenBytes = readFixLenData(2, in, 1000*getTimeout());
		// The masks undo byte sign extension: {0x01, 0x2C} gives 300 and {0xFF, 0xFF} gives 65535,
		// so len is never negative.
		int len = ((lenBytes[0]<<8)&0x0FF00)|(lenBytes[1]&0x0ff);
		Log.d(TAG, "read len=["+len+"]");
		// Because len cannot be negative, this rejects only a zero-length frame.
		if (len<=0)
			throw new IOException();

		// The body gets its own fresh timeout, so one receive can take up to about twice
		// getTimeout().
		return readFixLenData(len, in, 1000*getTimeout());
	}
	
	protected byte[] readFixLenData(int len, InputStream in, int timeout)
			throws IOException, CommunicateTimeoutException,
			CommunicateInterruptException {
		int remainLen = len;
		ByteArrayBuffer byteArrayBuffer=new ByteArrayBuffer(len);
		byte[] readBuffer = new byte[len];
		long start = System.currentTimeMillis();

		// Each pass checks the deadline, sleeps 100 ms and then reads, so an empty stream ends
		// with CommunicateTimeoutException. A read of -1 adds nothing, so the loop keeps polling
		// until that timeout.
		while (remainLen > 0) {
			if (isTimeout(start, timeout)) {
				throw new CommunicateTimeoutException("\u6570\u636e\u63a5\u6536\u8d85\u65f6", false);
			}
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			// The read asks for at most remainLen bytes, so bytes of a following frame are never
			// consumed.
			int tmpLen = in.read(readBuffer, 0, remainLen);
			if (tmpLen > 0 ) {
				if (remainLen <= tmpLen) {
					byteArrayBuffer.append(readBuffer,0,remainLen);
					remainLen = 0;
				}else{
					byteArrayBuffer.append(readBuffer, 0, tmpLen);
					remainLen -= tmpLen;
				}
			}
		}
		
		return byteArrayBuffer.toByteArray();
	}
	
	protected SSLContext getSSLContext() {
		// CertInfo contexts are not cached; each call opens the certificate files again.
		if (mcertInfo != null) {
			return getSSLContext(mcertInfo);
		}
		if (trustKeyStream != null) {
			if (trustKeyContext == null)
				trustKeyContext = getSSLContext(null, null, trustKeyStream, trustKeyPwd);
			return trustKeyContext;
		} else {
			return null;
		}
	}
	
	
	protected SSLContext getSSLContext(InputStream keyStream, String keyPwd,
			InputStream trustKeyStream, String trustKeyPwd) {
		SSLContext ctx = null;
		try {
			ctx = SSLContext.getInstance(getProtocol());
			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(getTrustManagerAlgorithm());
			KeyStore clientKS = KeyStore.getInstance(getKeyStoreType());
			KeyStore trustKS = KeyStore.getInstance(getKeyStoreType());
			
			KeyManagerFactory kmf = null;
			// The client key store is loaded only when a key stream is given; otherwise ctx.init
			// receives no key managers and no client certificate is offered.
			if (keyStream != null) {
				kmf = KeyManagerFactory.getInstance(getClientManagerAlgorithm());
				clientKS.load(keyStream, keyPwd != null ? keyPwd.toCharArray()
						: null);
				kmf.init(clientKS, keyPwd != null ? keyPwd.toCharArray() : null);

			}
			
			
			// This replaces the empty trustKS created above with a store holding the single
			// certificate read from trustKeyStream.
			trustKS = getTrustKeyStore(trustKeyStream, trustKeyPwd);
			tmf.init(trustKS);
			// A null SecureRandom makes SSLContext use its default source of randomness.
			ctx.init(kmf==null?null:kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		} catch (UnrecoverableKeyException e) {
			e.printStackTrace();
			ctx = null;
		} catch (KeyManagementException e) {
			e.printStackTrace();
			ctx = null;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			ctx = null;
		} catch (KeyStoreException e) {
			e.printStackTrace();
			ctx = null;
		} catch (CertificateException e) {
			e.printStackTrace();
			ctx = null;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			ctx = null;
		}  catch (IOException e) {
			e.printStackTrace();
			ctx = null;
		} finally {
			// Both streams are closed on success and on failure, so callers must not reuse them
			// afterwards.
			try {
				System.out.println("=====close keyStream");
				if (keyStream != null)
					keyStream.close();
				if (trustKeyStream != null)
					trustKeyStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return ctx;
	}
	
	protected SSLContext getSSLContext(CertInfo certInfo){
		// A CA path that names no existing file returns null before any stream is opened. A
		// missing client certificate file surfaces below as FileNotFoundException, which also
		// returns null.
		if (certInfo.getCAFilePath()!=null&&!fileIsExists(certInfo.getCAFilePath())) {
			return null;
		}
		
		try {
			// A null or empty path gives a null stream; for the client certificate, that means no
			// key managers are installed.
			FileInputStream certFile=(TextUtils.isEmpty(certInfo.getClientCertPath()))?null:new FileInputStream(certInfo.getClientCertPath());
			FileInputStream caFile=(TextUtils.isEmpty(certInfo.getCAFilePath()))?null:new FileInputStream(certInfo.getCAFilePath());
			return	getSSLContext(certFile, certInfo.getClientKey(), caFile, certInfo.getCAPassword());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@Override
	protected InetSocketAddress getInetSocketAddress(String remoteIP, int remotePort)
			throws UnknownHostException {
		String[] tmpips=remoteIP.split("\\.");
		byte[] ips=new byte[4];
		for (int i = 0; i < ips.length; i++) {
			ips[i]= (byte)(Integer.parseInt(tmpips[i])&0xFF);
		}
		
		return new InetSocketAddress(
				InetAddress.getByAddress("", ips), remotePort);
	}
	
	// Returns the key store created so far even if loading the certificate fails
	protected KeyStore getTrustKeyStore(InputStream inputStream, String trustKeyPwd) {
		KeyStore ks = null;
		CertificateFactory cf;
		try {
			ks = KeyStore.getInstance(getKeyStoreType());
			// Loading with null initialises an empty store, which is required before setEntry can
			// be called.
			ks.load(null, null);
			cf = CertificateFactory.getInstance("X.509");
			// Only the first X.509 certificate in the stream is read.
			X509Certificate lcert = (X509Certificate)cf.generateCertificate(inputStream);
			KeyStore.TrustedCertificateEntry tEntry = new KeyStore.TrustedCertificateEntry(lcert);
			ks.setEntry("FinanceCA", tEntry, trustKeyPwd != null?new KeyStore.PasswordProtection(trustKeyPwd.toCharArray()):null);

		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ks;
	}
	
	/**
	 * These four hooks let a subclass change the store type, protocol or manager algorithms used
	 * by getSSLContext.
	 */
	protected String getKeyStoreType() {
		return KeyStore.getDefaultType();
	}
	
	protected String getClientManagerAlgorithm() {
		return CLIENT_KEY_MANAGER;
	}

	protected String getProtocol() {
		return CLIENT_AGREEMENT;
	}

	protected String getTrustManagerAlgorithm() {
		return CLIENT_TRUST_MANAGER;
	}

	private static final String CLIENT_KEY_MANAGER = "X509";
	private static final String CLIENT_AGREEMENT = "SSL";
	private static final String CLIENT_TRUST_MANAGER = "X509";
	
	/**
	 * Returns false when the path does not exist or when constructing the File throws, for example
	 * on a null path.
	 */
	public boolean fileIsExists(String strFile){  
	    try{  
	        File f=new File(strFile);  
	         if(!f.exists()){  
	        	 return false;  
	        }     
	  
	    }catch (Exception e) {  
	        return false;  
	    }     
	   return true;    
	}
	
}
