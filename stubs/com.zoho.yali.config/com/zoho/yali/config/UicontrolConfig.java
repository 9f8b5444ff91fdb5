// Stand-in for the framework's uicontrol config.
package com.zoho.yali.config;

public class UicontrolConfig {
}
