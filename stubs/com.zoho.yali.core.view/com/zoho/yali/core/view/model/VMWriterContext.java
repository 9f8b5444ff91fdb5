// Stand-in for the framework's view model writer context.
package com.zoho.yali.core.view.model;

import java.util.HashMap;

public class VMWriterContext extends HashMap<String, Object> {
}
