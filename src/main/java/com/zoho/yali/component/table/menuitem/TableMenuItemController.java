/*
 * Customises table views by menu item. A view is accepted when the base controller accepts it or
 * when any table column names a menu item. The base customisation runs only when the view itself
 * has a menu item. Columns whose menu item the user may not use are then removed and logged as
 * warnings. A column tied to a parent item survives only if that item and, at each level, at least
 * one sub item pass MenuItemUtil.isAuthorized.
 */
package com.zoho.yali.component.table.menuitem;

import com.zoho.yali.component.table.TableViewModel;
import com.zoho.yali.config.MenuItemConfig;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.config.base.factory.YConfigFactory;
import com.zoho.yali.config.view.table.ColumnsConfig;
import com.zoho.yali.core.menuitem.MenuItemController;
import com.zoho.yali.core.menuitem.MenuItemUtil;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewErrorCodes;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.ViewModelConstructionException;

import java.util.List;
import java.util.logging.Logger;

public class TableMenuItemController extends MenuItemController {
	private static final Logger OUT = Logger.getLogger(TableMenuItemController.class.getName());
	
	public TableMenuItemController(UicontrolConfig uiControlConfig) {
		super(uiControlConfig);
	}
	
	@Override
	public boolean validate(ViewContext viewCtx) {
		// If the base controller already accepts the view, the column menu items need not be
		// checked.
		if(super.validate(viewCtx)) {
			return true;
		}
		// Scanning stops at the first column that has a menu item; a table with no such column is
		// rejected.
		List<ColumnsConfig> columnConfigs =  viewCtx.viewConfig().table().columns();
		for(ColumnsConfig columnConfig : columnConfigs) {
			if(columnConfig.menuItem() != null) {
				return true;
			}
		}
		return false;
	}

	@Override
	public ViewModel getCustomisedViewModel(ViewModel viewModel, DSContext dsContext) throws ViewModelConstructionException {
		// Base customisation needs a view-level menu item, but column filtering below runs in
		// either case.
		if(viewModel.viewContext().viewConfig().menuItem() != null) {
			viewModel = super.getCustomisedViewModel(viewModel, dsContext);
		}
		filterUnAuthorisedColumns(viewModel);
		return viewModel;
	}
	
	protected void filterUnAuthorisedColumns(ViewModel viewModel) {
		// Models that are not tables are returned unfiltered.
		if(viewModel instanceof TableViewModel) {
			TableViewModel tvModel = (TableViewModel)viewModel;
			// Columns with no menu item are always kept; the others are kept only when authorised,
			// and each rejected one is logged.
			tvModel.allowViewColumns(viewColumn -> {
				ColumnsConfig columnConfig = viewColumn.config();
				String menuItemId = columnConfig.menuItem();
				if(menuItemId == null  || isAuthorized(menuItemId)) {
					return true;
				}
				OUT.warning(ViewErrorCodes.AUTHORIZATION_FAILED.getMessage()+" : "+menuItemId);
				return false;
			});
		}
	}
	
	// A menu item with sub items is authorised only if at least one sub item is
	private boolean isAuthorized(String menuItemId) {
		// Example: parent P passes and has sub items A (denied) and B (passes, no sub items), so
		// the result is true through B; if both A and B were denied, the result is false even
		// though P passes.
		if(MenuItemUtil.isAuthorized(menuItemId)) {
			MenuItemConfig menuItemConfig = YConfigFactory.getConfig().menuItem(menuItemId);
			if(!menuItemConfig.menuItems().isEmpty()) {
				List<MenuItemConfig> subMenuItems = menuItemConfig.menuItems();
				for(MenuItemConfig subMenuItem : subMenuItems) {
					if(isAuthorized(subMenuItem.id())) {
						return true;
					}
				}
				return false;
			}
			return true;
		}
		return false;
	}
}
