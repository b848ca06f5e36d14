package com.welbelix.fusionsdk.a;

/**
 * The answer of the SDK's server to a login check.
 */
public interface c {

	void onFailed(int failedType, int code, String message);

	void onLoginSuccess();
}
