// Stand-in for the framework's value transformation failure.
package com.zoho.yali.core.types.uicontrol;

public class TypeValueTransformationException extends Exception {
	public TypeValueTransformationException(String message) {
		super(message);
	}
}
