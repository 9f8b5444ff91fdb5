// Stand-in for the framework's view model streaming failure.
package com.zoho.yali.core.view.model;

public class VMStreamingException extends Exception {
	public VMStreamingException(String message) {
		super(message);
	}
}
