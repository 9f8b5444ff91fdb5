// Stand-in for the framework's data source context.
package com.zoho.yali.core.view;

public class DSContext {
}
