// Stand-in for the framework's global config: its flags are read from system properties.
package com.zoho.yali.config.base.globalconfig;

public class GlobalYConfigFactory {
	private static final GlobalYConfigFactory GLOBAL_CONFIG = new GlobalYConfigFactory();

	public static GlobalYConfigFactory getGlobalConfig() {
		return GLOBAL_CONFIG;
	}

	public Boolean getBoolean(String key) {
		String value = System.getProperty(key);
		return value == null ? null : Boolean.valueOf(value);
	}
}
