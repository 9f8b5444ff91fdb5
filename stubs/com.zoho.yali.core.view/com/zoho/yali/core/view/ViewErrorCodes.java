// Stand-in for the framework's view error codes.
package com.zoho.yali.core.view;

public enum ViewErrorCodes {
	AUTHORIZATION_FAILED("Authorization failed");

	private final String message;

	ViewErrorCodes(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
