// Stand-in for the framework's menu item controller.
package com.zoho.yali.core.menuitem;

import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.ViewModelConstructionException;

public class MenuItemController {
	public MenuItemController(UicontrolConfig uiControlConfig) {
	}

	public boolean validate(ViewContext viewCtx) {
		return viewCtx.viewConfig().menuItem() != null;
	}

	public ViewModel getCustomisedViewModel(ViewModel viewModel, DSContext dsContext) throws ViewModelConstructionException {
		MenuItemModel model = MenuItemUtil.getMenuItemModel(viewModel.viewContext(), viewModel.viewContext().viewConfig().menuItem());
		if(model != null) {
			viewModel.getSubViewModels().add(model);
		}
		return viewModel;
	}
}
