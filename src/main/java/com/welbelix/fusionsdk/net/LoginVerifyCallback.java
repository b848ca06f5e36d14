/*
 * Result of a login check; ServerClient gives onFailed failedType 1.
 */
package com.welbelix.fusionsdk.net;

public interface LoginVerifyCallback {

	void onFailed(int failedType, int code, String message);

	void onLoginSuccess();
}
