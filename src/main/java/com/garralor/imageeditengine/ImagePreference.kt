/*
 * Wraps one private SharedPreferences file named "ImagePreference" in static typed getters and
 * setters that each take a Context. Every write goes through edit().apply(), so it is queued and
 * written asynchronously. Every read passes a caller default that is returned when the key is
 * absent.
 */
package com.garralor.imageeditengine

import android.content.Context
import android.content.SharedPreferences

class ImagePreference() {

    companion object{
        /**
         * Each call looks up the same named file, so all helpers here read and write one shared
         * store.
         */
        fun with(context: Context): SharedPreferences {
            return context.getSharedPreferences("ImagePreference", Context.MODE_PRIVATE)
        }

        fun putInt(context: Context, key:String, value: Int) {
            with(context).edit().putInt(key, value).apply()
        }
        fun getInt(context: Context, key: String, def: Int = 0): Int {
            return with(context).getInt(key, def)
        }

        fun putBoolean(context: Context, key:String, value: Boolean) {
            with(context).edit().putBoolean(key, value).apply()
        }
        fun getBoolean(context: Context, key: String, def: Boolean = false): Boolean {
            return with(context).getBoolean(key, def)
        }

        fun putString(context: Context, key:String, value: String) {
            with(context).edit().putString(key, value).apply()
        }
        fun getString(context: Context, key: String, def: String = ""): String {
            // The platform getString may return null, and the fallback to def keeps the Kotlin
            // result non-null.
            return with(context).getString(key, def) ?: def
        }

        // Clears all preferences but keeps the stored device token
        fun clear(context: Context){
            // The token is read before the clear wipes it. The two apply() edits are queued in
            // order, so the token is written back after the clear; with no stored token, the
            // default from getString is what gets written.
            val token = getString(context, "bb:deviceToken")
            with(context).edit().clear().apply()
            putString(context, "bb:deviceToken", token)
        }
    }

}
