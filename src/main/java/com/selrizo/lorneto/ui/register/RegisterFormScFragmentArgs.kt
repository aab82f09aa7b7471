/*
 * Holds the single string argument nohp for a register form screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "nohp". Both read paths use the empty-string default
 * when the key is missing. They throw IllegalArgumentException when the key is present but holds
 * null.
 */
package com.selrizo.lorneto.ui.register

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RegisterFormScFragmentArgs(
  val nohp: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("nohp", this.nohp)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("nohp", this.nohp)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RegisterFormScFragmentArgs {
      // The class loader is set before reading so the bundle unparcels its contents with this
      // class's loader.
      bundle.setClassLoader(RegisterFormScFragmentArgs::class.java.classLoader)
      val __nohp : String?
      if (bundle.containsKey("nohp")) {
        __nohp = bundle.getString("nohp")
        if (__nohp == null) {
          throw IllegalArgumentException("Argument \"nohp\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key falls back to the same empty default as the constructor.
        __nohp = ""
      }
      return RegisterFormScFragmentArgs(__nohp)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RegisterFormScFragmentArgs {
      val __nohp : String?
      if (savedStateHandle.contains("nohp")) {
        __nohp = savedStateHandle["nohp"]
        if (__nohp == null) {
          throw IllegalArgumentException("Argument \"nohp\" is marked as non-null but was passed a null value")
        }
      } else {
        // This handle path mirrors fromBundle, so both sources give the same result for the same
        // input.
        __nohp = ""
      }
      return RegisterFormScFragmentArgs(__nohp)
    }
  }
}
