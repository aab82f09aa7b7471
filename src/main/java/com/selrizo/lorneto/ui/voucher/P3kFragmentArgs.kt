/*
 * Carries the optional Mission argument for the P3k screen and moves it between a Bundle or
 * SavedStateHandle and a typed data class. toBundle and toSavedStateHandle write it under the key
 * "mission", and fromBundle and fromSavedStateHandle read that key back, so the key must stay the
 * same on both sides.
 */
package com.selrizo.lorneto.ui.voucher

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.selrizo.lorneto.core.data.response.Mission

import java.io.Serializable

data class P3kFragmentArgs(
  val mission: Mission? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable; if Mission is neither, nothing is written and
    // reading back gives a null mission.
    if (Parcelable::class.java.isAssignableFrom(Mission::class.java)) {
      result.putParcelable("mission", this.mission as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Mission::class.java)) {
      result.putSerializable("mission", this.mission as Serializable?)
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Mission::class.java)) {
      result.set("mission", this.mission as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Mission::class.java)) {
      result.set("mission", this.mission as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): P3kFragmentArgs {
      // Setting the class loader lets the Bundle rebuild the app's Mission class when it reads the
      // value.
      bundle.setClassLoader(P3kFragmentArgs::class.java.classLoader)
      val __mission : Mission?
      if (bundle.containsKey("mission")) {
        if (Parcelable::class.java.isAssignableFrom(Mission::class.java) ||
            Serializable::class.java.isAssignableFrom(Mission::class.java)) {
          __mission = bundle.get("mission") as Mission?
        } else {
          throw UnsupportedOperationException(Mission::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mission = null
      }
      return P3kFragmentArgs(__mission)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): P3kFragmentArgs {
      val __mission : Mission?
      if (savedStateHandle.contains("mission")) {
        if (Parcelable::class.java.isAssignableFrom(Mission::class.java) ||
            Serializable::class.java.isAssignableFrom(Mission::class.java)) {
          __mission = savedStateHandle.get<Mission?>("mission")
        } else {
          throw UnsupportedOperationException(Mission::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mission = null
      }
      return P3kFragmentArgs(__mission)
    }
  }
}
