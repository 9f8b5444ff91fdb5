// Stand-in for the framework's view context.
package com.zoho.yali.core.view;

import com.zoho.yali.config.view.ViewConfig;

public record ViewContext(ViewConfig viewConfig) {
}
