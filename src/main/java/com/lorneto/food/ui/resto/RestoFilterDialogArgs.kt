/*
 * Holds the two string navigation arguments of RestoFilterDialog and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "restoName" and "listCategory". Both directions use
 * the same keys, so a value written by toBundle or toSavedStateHandle is read back unchanged by
 * the matching factory. Each factory turns an absent key into an empty string but throws when the
 * key is present with a null value.
 */
package com.lorneto.food.ui.resto

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RestoFilterDialogArgs(
  val restoName: String = "",
  val listCategory: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Both keys are always written, even when a value is the empty default.
    val result = Bundle()
    result.putString("restoName", this.restoName)
    result.putString("listCategory", this.listCategory)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("restoName", this.restoName)
    result.set("listCategory", this.listCategory)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RestoFilterDialogArgs {
      // Setting the class loader first lets the bundle unparcel its contents with this class's
      // loader.
      bundle.classLoader = RestoFilterDialogArgs::class.java.classLoader
      val __restoName : String?
      if (bundle.containsKey("restoName")) {
        __restoName = bundle.getString("restoName")
        if (__restoName == null) {
          throw IllegalArgumentException("Argument \"restoName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __restoName = ""
      }
      val __listCategory : String?
      if (bundle.containsKey("listCategory")) {
        __listCategory = bundle.getString("listCategory")
        if (__listCategory == null) {
          throw IllegalArgumentException("Argument \"listCategory\" is marked as non-null but was passed a null value.")
        }
      } else {
        __listCategory = ""
      }
      return RestoFilterDialogArgs(__restoName, __listCategory)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RestoFilterDialogArgs {
      // Same rules as fromBundle: an absent key gives "", and an explicit null throws
      // IllegalArgumentException.
      val __restoName : String?
      if (savedStateHandle.contains("restoName")) {
        __restoName = savedStateHandle["restoName"]
        if (__restoName == null) {
          throw IllegalArgumentException("Argument \"restoName\" is marked as non-null but was passed a null value")
        }
      } else {
        __restoName = ""
      }
      val __listCategory : String?
      if (savedStateHandle.contains("listCategory")) {
        __listCategory = savedStateHandle["listCategory"]
        if (__listCategory == null) {
          throw IllegalArgumentException("Argument \"listCategory\" is marked as non-null but was passed a null value")
        }
      } else {
        __listCategory = ""
      }
      return RestoFilterDialogArgs(__restoName, __listCategory)
    }
  }
}
