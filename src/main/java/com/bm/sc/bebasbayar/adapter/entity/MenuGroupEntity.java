/*
 * Groups menu items under one heading: it holds a title, a fixed resId, optional URLs and icons,
 * flags, a Bundle, either an activity class or a dialog fragment, and an ordered list of
 * MenuListEntity children. A group is built from a title and resId, or copied from a single
 * MenuListEntity, one variant keeping its URL and the other resolving its activity class by name.
 * setActivity(String) keeps a class only if it loads and is a BaseActivity subclass, otherwise it
 * clears the activity. The child list is exposed directly, so changes through getItems and addItem
 * land in the same list.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;

import java.util.ArrayList;

public class MenuGroupEntity {

	public String title;
	public String urls;
	public String urlIcon;
	public String urlIconMenuSideBar;
	/**
	 * resId is final and set only by the constructors.
	 */
	public final int resId;
	/**
	 * items is created once and never replaced; clearItem empties it in place, so a list obtained
	 * from getItems stays the live list.
	 */
	public final ArrayList<MenuListEntity> items = new ArrayList<>();
	public boolean enabled = false;
	public boolean isNew = false;
	public Bundle bundle = null;
	public Class<? extends AppCompatActivity> activity = null;
	public BaseDialogFragment fragment = null;

	public MenuGroupEntity(String mTitle, int mResId) {
		super();
		this.title = mTitle;
		this.resId = mResId;
	}

	/**
	 * Copies title, resId, URL, flags and bundle from the item, and leaves the activity null.
	 */
	public MenuGroupEntity(Context context, @NonNull MenuListEntity item) {
		super();
		this.title = item.getTitle();
		this.resId = item.getResId();
		this.urls = item.getUrl();
		this.setEnabled(item.isEnabled());
		this.setIs_new(item.is_new());
		this.setBundle(item.getBundle());
	}

	/**
	 * Resolves the activity by passing the item's class name through setActivity(String), so it is
	 * kept only if it loads and extends BaseActivity; the URL is not copied, and
	 * item.getActivity() must be non-null here.
	 */
	public MenuGroupEntity(@NonNull MenuListEntity item) {
		super();
		this.title = item.getTitle();
		this.resId = item.getResId();
		this.setActivity(item.getActivity().getName());
		this.setEnabled(item.isEnabled());
		this.setIs_new(item.is_new());
		this.setBundle(item.getBundle());
	}

	public void addItem(MenuListEntity item) {
		this.items.add(item);
	}

	public void clearItem() {
		this.items.clear();
	}

	public Class<? extends AppCompatActivity> getActivity() {
		return activity;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public BaseDialogFragment getFragment() {
		return fragment;
	}

	public ArrayList<MenuListEntity> getItems() {
		return items;
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside 0 to getSize()-1.
	 */
	public MenuListEntity getItem(int position) {
		return items.get(position);
	}

	public int getResId() {
		return resId;
	}

	public int getSize() {
		return this.items.size();
	}

	public String getTitle() {
		return title;
	}

	public String getUrlIcon() {
		return urlIcon;
	}

	public String getUrlIconMenuSideBar() {
		return urlIconMenuSideBar;
	}

	public String getUrls() {
		return urls;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean is_new() {
		return isNew;
	}

	/**
	 * Stores the class as given, without the BaseActivity check the String overload applies.
	 */
	public void setActivity(@Nullable Class<? extends AppCompatActivity> activity) {
		this.activity = activity;
	}

	public void setActivity(String activity) {

		// Class.forName looks the class up by its fully qualified name and also initialises it; a
		// missing class is swallowed and ends the same way as a failed check, with activity set to
		// null.
		Class<?> cls = null;
		try {
			cls = Class.forName(activity);
		} catch (ClassNotFoundException e) {
		}

		if (cls != null) {
			// The cast below is unchecked and holds only if BaseActivity extends
			// AppCompatActivity; a name that loads but is not a BaseActivity subclass ends with
			// activity set to null.
			if (BaseActivity.class.isAssignableFrom(cls)) {
				this.activity = (Class<? extends AppCompatActivity>) cls;
			} else {
				this.activity = null;
				if (ApiConfig.isLoggable()) {
					new StringBuilder().append("Class not Base subclass: ").append(activity);
				}
			}
		} else {
			this.activity = null;
			if (ApiConfig.isLoggable()) {
				new StringBuilder().append("Class not found: ").append(activity);
			}
		}

	}


	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setFragment(BaseDialogFragment fragment) {
		this.fragment = fragment;
	}

	public void setIs_new(boolean is_new) {
		this.isNew = is_new;
	}

	public void setTitle(String mTitle) {
		this.title = mTitle;
	}

	public void setUrlIcon(String urlIcon) {
		this.urlIcon = urlIcon;
	}

	public void setUrlIconMenuSideBar(String urlIconMenuSideBar) {
		this.urlIconMenuSideBar = urlIconMenuSideBar;
	}

	public void setUrls(String urls) {
		this.urls = urls;
	}




}
