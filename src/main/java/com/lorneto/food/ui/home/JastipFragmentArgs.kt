/*
 * Carries two string arguments for a navigation destination and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "listKategoriMenu" and "titleMenu". The to-methods always
 * write both fields. The from-methods read them back, use an empty string when a key is absent,
 * and throw IllegalArgumentException when a key is present but holds null. A value produced by
 * toBundle or toSavedStateHandle therefore reads back as an equal instance.
 */
package com.lorneto.food.ui.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class JastipFragmentArgs(
  val listKategoriMenu: String = "",
  val titleMenu: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("listKategoriMenu", this.listKategoriMenu)
    result.putString("titleMenu", this.titleMenu)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("listKategoriMenu", this.listKategoriMenu)
    result.set("titleMenu", this.titleMenu)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): JastipFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = JastipFragmentArgs::class.java.classLoader
      val __listKategoriMenu : String?
      if (bundle.containsKey("listKategoriMenu")) {
        __listKategoriMenu = bundle.getString("listKategoriMenu")
        // requireNotNull throws IllegalArgumentException, so a key that is present but null is
        // rejected rather than replaced by the default. For example, putString("listKategoriMenu",
        // null) makes this fail, while leaving the key out yields "".
        requireNotNull(__listKategoriMenu) {
          "Argument \"listKategoriMenu\" is marked as non-null but was passed a null value."
        }
      } else {
        __listKategoriMenu = ""
      }
      val __titleMenu : String?
      if (bundle.containsKey("titleMenu")) {
        __titleMenu = bundle.getString("titleMenu")
        requireNotNull(__titleMenu) {
          "Argument \"titleMenu\" is marked as non-null but was passed a null value."
        }
      } else {
        __titleMenu = ""
      }
      return JastipFragmentArgs(__listKategoriMenu, __titleMenu)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JastipFragmentArgs {
      // Follows the same rules as fromBundle, except that the null case throws
      // IllegalArgumentException directly instead of through requireNotNull.
      val __listKategoriMenu : String?
      if (savedStateHandle.contains("listKategoriMenu")) {
        __listKategoriMenu = savedStateHandle["listKategoriMenu"]
        if (__listKategoriMenu == null) {
          throw IllegalArgumentException("Argument \"listKategoriMenu\" is marked as non-null but was passed a null value")
        }
      } else {
        __listKategoriMenu = ""
      }
      val __titleMenu : String?
      if (savedStateHandle.contains("titleMenu")) {
        __titleMenu = savedStateHandle["titleMenu"]
        if (__titleMenu == null) {
          throw IllegalArgumentException("Argument \"titleMenu\" is marked as non-null but was passed a null value")
        }
      } else {
        __titleMenu = ""
      }
      return JastipFragmentArgs(__listKategoriMenu, __titleMenu)
    }
  }
}
