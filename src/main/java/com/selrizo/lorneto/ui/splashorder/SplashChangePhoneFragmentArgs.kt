/*
 * Holds the single "messages" navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both readers use the default text when the key is absent, but they throw
 * IllegalArgumentException when the key is present with a null value. Because messages is a
 * non-null String, the output of toBundle always reads back through fromBundle.
 */
package com.selrizo.lorneto.ui.splashorder

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SplashChangePhoneFragmentArgs(
  val messages: String = "Yey! Nomor Telepon kamu berhasil diubah"
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("messages", this.messages)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("messages", this.messages)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SplashChangePhoneFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read, so
      // unparcelling uses that loader.
      bundle.setClassLoader(SplashChangePhoneFragmentArgs::class.java.classLoader)
      val __messages : String?
      if (bundle.containsKey("messages")) {
        __messages = bundle.getString("messages")
        if (__messages == null) {
          throw IllegalArgumentException("Argument \"messages\" is marked as non-null but was passed a null value.")
        }
      } else {
        // For example, an empty Bundle yields an args object whose messages is the default text.
        __messages = "Yey! Nomor Telepon kamu berhasil diubah"
      }
      return SplashChangePhoneFragmentArgs(__messages)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SplashChangePhoneFragmentArgs {
      val __messages : String?
      if (savedStateHandle.contains("messages")) {
        __messages = savedStateHandle["messages"]
        if (__messages == null) {
          throw IllegalArgumentException("Argument \"messages\" is marked as non-null but was passed a null value")
        }
      } else {
        __messages = "Yey! Nomor Telepon kamu berhasil diubah"
      }
      return SplashChangePhoneFragmentArgs(__messages)
    }
  }
}
