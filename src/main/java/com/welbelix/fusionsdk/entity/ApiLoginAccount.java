package com.welbelix.fusionsdk.entity;

import java.util.Map;

/**
 * A channel login, read from the keys accountID and token.
 */
public class ApiLoginAccount {

	private final Map map;

	public ApiLoginAccount(Map map) {
		this.map = map;
	}

	public String getAccountId() {
		return get("accountID");
	}

	public String getToken() {
		return get("token");
	}

	private String get(String key) {
		Object value = map.get(key);
		return value == null ? null : value.toString();
	}
}
