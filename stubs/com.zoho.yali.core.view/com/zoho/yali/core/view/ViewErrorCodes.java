// Stand-in for the framework's view error codes.
package com.zoho.yali.core.view;

public enum ViewErrorCodes {
	AUTHORIZATION_FAILED;

	public String getMessage() {
		return "Authorization failed";
	}
}
