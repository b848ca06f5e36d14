/*
 * Result of a server request; onSuccess comes only on code 0.
 */
package com.welbelix.fusionsdk.net;

public interface RequestCallback {

	void onSuccess();

	void onFailed(int errorCode, String errMsg);
}
