/*
 * Holds one menu configuration entry: a menu key, icon references, a label and four booleans for
 * enabled, visible, home placement and side-bar placement. buildJSONObject turns it into a
 * JSONObject whose snake_case keys match the field names, and returns null if building fails.
 * Fields are public, so they can be set directly as well as through the setters.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import com.bm.sc.util.common.Var;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuConfigEntity {

	public String menu;
	public String icon;
	public String icon_menu_sidebar;
	public String label;
	/**
	 * The booleans are primitives that start false, so an entry that is created but never filled
	 * is disabled and hidden.
	 */
	public boolean enable;
	public boolean visible;
	public boolean menu_home;
	public boolean menu_side_bar;

	public String getIcon() {
		return icon;
	}

	public String getIconMenuSidebar() {
		return icon_menu_sidebar;
	}

	public String getLabel() {
		return label;
	}

	public String getMenu() {
		return menu;
	}

	public boolean isEnable() {
		return enable;
	}

	public boolean isMenuHome() {
		return menu_home;
	}

	public boolean isMenuSideBar() {
		return menu_side_bar;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setIconMenuSidebar(String icon_menu_sidebar) {
		this.icon_menu_sidebar = icon_menu_sidebar;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setMenu(String menu) {
		this.menu = menu;
	}

	public void setMenuHome(boolean menu_home) {
		this.menu_home = menu_home;
	}

	public void setMenuSideBar(boolean menu_side_bar) {
		this.menu_side_bar = menu_side_bar;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}


	public JSONObject buildJSONObject() {
		JSONObject json = new JSONObject();
		try {
			// Each String field goes through Var.toString with an empty-string fallback.
			json.put("menu", Var.toString(this.menu, ""));
			json.put("icon", Var.toString(this.icon, ""));
			json.put("icon_menu_sidebar", Var.toString(this.icon_menu_sidebar, ""));
			json.put("label", Var.toString(this.label, ""));

			// Each flag is passed to Var.toBoolean with true as its fallback; as primitives the
			// flags can never be null.
			json.put("visible", Var.toBoolean(this.visible, true));
			json.put("enable", Var.toBoolean(this.enable, true));
			json.put("menu_home", Var.toBoolean(this.menu_home, true));
			json.put("menu_side_bar", Var.toBoolean(this.menu_side_bar, true));
			return json;
		} catch (JSONException e) {
			// After the trace is printed, control falls through to return null, so callers must
			// handle a null result.
			e.printStackTrace();
		}

		return null;
	}
}
