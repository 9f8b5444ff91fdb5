/*
 * Extends string value rendering so that table cells and headers carry a menu-item model. For a
 * cell, the column's menu item model is put under "menu-item" in the map the superclass left as
 * the transformed value. For a header, and only when the experimental header-menu-item flag is
 * set, the display name string is replaced by a map holding the name and the header menu item
 * model. In both paths the superclass renders first, and any failure while attaching a model is
 * logged rather than thrown. performMenuItemHandling is a hook that can hide an item; here it
 * always returns SHOW.
 */
package com.zoho.yali.component.table.menuitem.column;

import com.zoho.yali.component.table.types.ColumnTransformerContext;
import com.zoho.yali.component.table.types.uicontrol.StringValueTransformer;
import com.zoho.yali.config.base.globalconfig.GlobalYConfigFactory;
import com.zoho.yali.core.menuitem.MenuItemModel;
import com.zoho.yali.core.menuitem.MenuItemUtil;
import com.zoho.yali.core.menuitem.MenuItemVisibility;
import com.zoho.yali.core.types.TypeDefinition;
import com.zoho.yali.core.types.uicontrol.TypeValueTransformationException;
import com.zoho.yali.core.view.ViewContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.logging.Logger;

public class MenuItemColumnTransformer extends StringValueTransformer {
	
	public MenuItemColumnTransformer(TypeDefinition typeDef) {
		super(typeDef);
	}
	
	@Override
	protected void renderForHeader(ColumnTransformerContext ctx) {
		super.renderForHeader(ctx);
		// A missing flag comes back as null and counts as false.
		if(Optional.ofNullable(GlobalYConfigFactory.getGlobalConfig().getBoolean("experimental.features.data-type.header-menu-item.enabled")).orElse(Boolean.FALSE)) {
			String menuItemId = ctx.columnConfig().headerMenuItem();
			if(menuItemId != null) {
				setMenuItemModelInHeader(ctx, menuItemId);
			}
		}
	}

	@Override
	public void renderForCell(ColumnTransformerContext ctx) throws TypeValueTransformationException {
		// The base render must run first, because setMenuItemModel adds to the map it leaves in
		// the transformed value.
		super.renderForCell(ctx);
		String menuItemId = ctx.columnConfig().menuItem();
		if(menuItemId != null) {
			setMenuItemModel(ctx, menuItemId);
		}
	}

	private void setMenuItemModel(ColumnTransformerContext twoDContext, String menuItemId) {
		ViewContext viewCtx = twoDContext.viewContext();
		try{
			MenuItemModel menuItemModel = MenuItemUtil.getMenuItemModel(viewCtx, menuItemId);
			// The model is attached only when it is found and the hook does not return HIDE.
			if(menuItemModel != null && performMenuItemHandling(twoDContext, menuItemModel) != MenuItemVisibility.HIDE) {
				// A transformed value that is not a mutable map makes this step throw; the catch
				// below only logs it.
				Map<String, Object> transformedValue = (Map<String, Object>) twoDContext.transformedValue();
				transformedValue.put("menu-item", menuItemModel);
			}
		} catch(Exception e) {
			Logger.getLogger(MenuItemColumnTransformer.class.getName()).warning(e.getMessage()+" : "+menuItemId);
		}
	}
	
	private void setMenuItemModelInHeader(ColumnTransformerContext twoDContext, String menuItemId) {
		ViewContext viewCtx = twoDContext.viewContext();
		try{
			MenuItemModel menuItemModel = MenuItemUtil.getMenuItemModel(viewCtx, menuItemId);
			if(menuItemModel != null && performMenuItemHandling(twoDContext, menuItemModel) != MenuItemVisibility.HIDE) {
				// The base header render leaves the display name as a string. It is wrapped in a
				// map so that MenuItemColumnWriter can read both the name and the model.
				String headerDisplayName = (String) twoDContext.transformedValue();
				HashMap<String,Object> transformedMap = new HashMap<>();
			    transformedMap.put("header-display-name", headerDisplayName);
			    transformedMap.put("header-menu-item", menuItemModel);
			    twoDContext.setTransformedValue(transformedMap);
			}
		} catch(Exception e) {
			Logger.getLogger(MenuItemColumnTransformer.class.getName()).warning(e.getMessage()+" : "+menuItemId);
		}
	}
	
	/**
	 * Default hook: every found model is shown; subclasses can return HIDE to drop it.
	 */
	protected MenuItemVisibility performMenuItemHandling(ColumnTransformerContext transformerContext, MenuItemModel model) {
		return MenuItemVisibility.SHOW;
	}
}
