// Stand-in for the framework's view model.
package com.zoho.yali.core.view;

import java.util.ArrayList;
import java.util.List;

public class ViewModel {
	private final ViewContext viewContext;
	private final List<ViewModel> subViewModels = new ArrayList<>();

	public ViewModel(ViewContext viewContext) {
		this.viewContext = viewContext;
	}

	public ViewContext viewContext() {
		return viewContext;
	}

	public List<ViewModel> getSubViewModels() {
		return subViewModels;
	}
}
