/*
 * Carries the six navigation arguments of the notification detail screen: toBundle writes each
 * under a fixed key and fromBundle reads the same keys back, so a key renamed in one must be
 * renamed in the other, for example "data_notif" for dataNotif.
 */
package com.selrizo.lorneto.ui.notifchat

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailNotificationFragmentArgs(
    val title: String = "",
    val message: String = "",
    val icon: String = "",
    val image: String = "",
    val type: Int = 0,
    val dataNotif: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        result.putString("icon", this.icon)
        result.putString("image", this.image)
        result.putInt("type", this.type)
        result.putString("data_notif", this.dataNotif)
        return result
    }

    companion object {
        /**
         * A key that is absent yields an empty string, matching the constructor defaults, while a
         * key that is present with a null value throws IllegalArgumentException.
         */
        private fun Bundle.str(key: String): String =
            if (containsKey(key)) getString(key)
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            else ""

        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailNotificationFragmentArgs {
            bundle.classLoader = DetailNotificationFragmentArgs::class.java.classLoader
            // A missing "type" falls back to 0, the constructor default.
            val type = if (bundle.containsKey("type")) bundle.getInt("type") else 0
            return DetailNotificationFragmentArgs(
                bundle.str("title"), bundle.str("message"), bundle.str("icon"), bundle.str("image"),
                type, bundle.str("data_notif")
            )
        }
    }
}
