/*
 * Describes one menu entry: a title, an icon given by resource ids or strings, and a target that
 * is an activity or dialog class, a URL or another app's package, plus display flags such as
 * enabled, visible, badge and isNew. Each constructor fills one target form and leaves the others
 * null. The constructor that takes a class name resolves it by reflection and keeps it only when
 * it extends BaseActivity or BaseDialogFragment. Equality and hashing use title, resId and
 * activity together, so two entries with different URLs or icons still count as equal when those
 * three match.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;

import java.util.Objects;

public class MenuListEntity {
  public String title;
  public String icon;
  public String url;
  public String urlIcon;
  public String urlIconMenuSideBar;
  public Class<?> activity;
  public int resId;
  /**
   * Alternate icon id. The two String-icon constructors never set it, so it stays 0 there, while
   * the int-icon constructors set it explicitly.
   */
  public int resIdAlt = 0;
  public boolean enabled = false;
  public boolean visible = false;
  /**
   * Holds one of the LAUNCH..OPEN_PACKAGE_ANOTHER_APP constants below; no constructor sets it, so
   * every entry starts as LAUNCH until setLaunch_mode is called.
   */
  public int launchMode = MenuListEntity.LAUNCH;
  public Bundle bundle = null;
  public String favoritKey = "";
  public String appPackage;
  public String badge = "";
  public boolean isNew = false;
  public String variableName;
  public String interfaceName;

  /**
   * The values launchMode may take; they are plain ints, so nothing stops an out-of-range value
   * being stored through setLaunch_mode.
   */
  public static final int LAUNCH = 0;
  public static final int CLEAR_TOP = 1;
  public static final int DIALOG = 2;
  public static final int OPEN_PLAY_STORE = 3;
  public static final int OPEN_PACKAGE_ANOTHER_APP = 4;

  /**
   * Passes idResIn as both icon ids, so resIdAlt equals resId for entries built this way.
   */
  public MenuListEntity(String titleIn, int idResIn, Class<?> activityIn) {
    this(titleIn, idResIn, idResIn, activityIn);
  }

  public MenuListEntity(String titleIn, int idResIn, int idResAltIn, Class<?> activityIn) {
    this.title = titleIn;
    this.resId = idResIn;
    this.resIdAlt = idResAltIn;
    this.activity = activityIn;
  }

  /**
   * Resolves the target from a fully qualified class name so callers need not reference the class
   * directly.
   */
  public MenuListEntity(String titleIn, int idResIn, int idResAltIn, String activityName) {
    this.title = titleIn;
    this.resId = idResIn;
    this.resIdAlt = idResAltIn;

    Class<?> activityObject = null;
    try {
      // Class.forName loads and initializes the class; if it is missing the exception is swallowed
      // and activityObject stays null.
      activityObject = Class.forName(activityName);
    } catch (ClassNotFoundException e) {
      // Ignore it...
    }

    // Only subclasses of BaseActivity or BaseDialogFragment are kept; any other class, or a name
    // that fails to load, leaves activity null, so code reading getActivity must handle null.
    if (activityObject != null) {
      if (BaseActivity.class.isAssignableFrom(activityObject))
        this.activity = activityObject;
      else if (BaseDialogFragment.class.isAssignableFrom(activityObject))
        this.activity = activityObject;
      else {
        this.activity = null;
        if (ApiConfig.isLoggable())
          String.format("Class not Base subclass: %s", activityName);
      }
    } else {
      this.activity = null;
      if (ApiConfig.isLoggable())
        String.format("Class not found: %s", activityName);
    }
  }

  /**
   * URL-target entry: the single icon id is copied into resIdAlt and activity stays null.
   */
  public MenuListEntity(String titleIn, int idResIn, String urlIn) {
    this.title = titleIn;
    this.resId = idResIn;
    this.resIdAlt = idResIn;
    this.url = urlIn;
  }

  /**
   * String-icon entry: resId and resIdAlt stay 0 and activity stays null, so these entries compare
   * equal whenever their titles match.
   */
  public MenuListEntity(String titleIn, String iconIn, String urlIn) {
    this.title = titleIn;
    this.icon = iconIn;
    this.url = urlIn;
  }

  public MenuListEntity(String titleIn, String iconIn, String urlIn, String interfaceNameIn) {
    this.title = titleIn;
    this.icon = iconIn;
    this.url = urlIn;
    this.interfaceName = interfaceNameIn;
  }

  @Override
  public boolean equals(Object object) {
    if (object == null) {
      return false;
    }
    if (object == this) {
      return true;
    }
    if (!(object instanceof MenuListEntity)) {
      return false;
    }
    MenuListEntity entity = (MenuListEntity) object;
    // Compares title, resId and activity; activity goes through Objects.equals, so two null
    // activities count as equal.
    return entity.getTitle().equals(getTitle()) && entity.getResId() == getResId()
        && Objects.equals(entity.getActivity(), getActivity());
  }

  @Override
  public int hashCode() {
    // Hashes exactly the three fields equals compares, so equal entries land in the same HashMap
    // or HashSet bucket.
    return Objects.hash(getTitle(), getResId(), getActivity());
  }

  public Class<?> getActivity() {
    return activity;
  }

  public String getAppPackage() {
    return appPackage;
  }

  public String getBadge() {
    return badge;
  }

  public Bundle getBundle() {
    return bundle;
  }

  public String getFavoritKey() {
    return favoritKey;
  }

  public String getIcon() {
    return icon;
  }

  public String getInterfaceName() {
    return interfaceName;
  }

  public int getLaunch_mode() {
    return launchMode;
  }

  public int getResId() {
    return resId;
  }

  public int getResIdAlt() {
    return resIdAlt;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public String getUrlIcon() {
    return urlIcon;
  }

  public String getUrlIconMenuSideBar() {
    return urlIconMenuSideBar;
  }

  public String getVariableName() {
    return variableName;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean is_new() {
    return isNew;
  }

  /**
   * The setter is marked NonNull, although the constructors above can leave activity null.
   */
  public void setActivity(@NonNull Class<?> activityIn) {
    this.activity = activityIn;
  }

  public void setAppPackage(String appPackage) {
    this.appPackage = appPackage;
  }

  public void setBadge(String badge) {
    this.badge = badge;
  }

  public void setBundle(Bundle bundle) {
    this.bundle = bundle;
  }

  public void setEnabled(boolean isEnabled) {
    this.enabled = isEnabled;
  }

  public void setFavoritKey(String favoritKey) {
    this.favoritKey = favoritKey;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setInterfaceName(String interfaceName) {
    this.interfaceName = interfaceName;
  }

  public void setIs_new(boolean is_new) {
    isNew = is_new;
  }

  public void setLaunch_mode(int launch_mode) {
    this.launchMode = launch_mode;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setUrlIcon(String url) {
    urlIcon = url;
  }

  public void setUrlIconMenuSideBar(String url) {
    urlIconMenuSideBar = url;
  }

  public void setVariableName(String variableName) {
    this.variableName = variableName;
  }

  public void setVisible(boolean isVisible) {
    this.visible = isVisible;
  }
}
