package com.welbelix.fusionsdk.a;

/**
 * The answer of the SDK's server to a request.
 */
public interface b {

	void onSuccess();

	void onFailed(int errorCode, String errMsg);
}
