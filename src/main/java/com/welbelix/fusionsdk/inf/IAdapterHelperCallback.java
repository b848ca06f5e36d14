package com.welbelix.fusionsdk.inf;

/**
 * Handed in by the SDK's upper layer through UsLocalSaveHelper.
 */
public interface IAdapterHelperCallback {

	void onInitSuccess(String msg);

	void onInitFailed(int failedType, int failedCode, String msg);

	void onExitSuccess();
}
