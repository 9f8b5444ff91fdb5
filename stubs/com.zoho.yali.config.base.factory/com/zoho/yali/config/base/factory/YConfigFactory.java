// Stand-in for the framework's config factory: holds the config that the host loads.
package com.zoho.yali.config.base.factory;

import com.zoho.yali.config.YConfig;

public class YConfigFactory {
	private static YConfig config;

	public static YConfig getConfig() {
		return config;
	}

	public static void setConfig(YConfig yConfig) {
		config = yConfig;
	}
}
