package com.welbelix.fusionsdk.adapter;

import java.util.Map;

/**
 * Handed in by the SDK's upper layer through UsLocalSaveHelper.
 */
public interface IAdapterCallback {

	void onLoginSuccessBackToGame(String userID, String token, String extension, String sdkAdapterUid, Map exts);

	void onPaySuccessBackToGame(int code, String msg);

	void initFSFromExternalApplication();
}
