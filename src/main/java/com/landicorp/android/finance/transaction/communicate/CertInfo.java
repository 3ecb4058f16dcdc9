package com.landicorp.android.finance.transaction.communicate;

/**
 * Where the SSL trust and client certificates are: the CA certificate file and its password, the
 * client key store file and its password.
 */
public class CertInfo {

	private final String caFilePath;
	private final String caPassword;
	private final String clientCertPath;
	private final String clientKey;

	public CertInfo(String caFilePath, String caPassword, String clientCertPath, String clientKey) {
		this.caFilePath = caFilePath;
		this.caPassword = caPassword;
		this.clientCertPath = clientCertPath;
		this.clientKey = clientKey;
	}

	public String getCAFilePath() {
		return caFilePath;
	}

	public String getCAPassword() {
		return caPassword;
	}

	public String getClientCertPath() {
		return clientCertPath;
	}

	public String getClientKey() {
		return clientKey;
	}
}
