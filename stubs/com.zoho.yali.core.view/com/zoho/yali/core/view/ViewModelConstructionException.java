// Stand-in for the framework's view model construction failure.
package com.zoho.yali.core.view;

public class ViewModelConstructionException extends Exception {
}
