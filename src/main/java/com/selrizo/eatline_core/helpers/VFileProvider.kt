/*
 * Subclasses FileProvider and builds its authority by appending .fileprovider to the application
 * package name, so app.sample gives app.sample.fileprovider.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import androidx.core.content.FileProvider

class VFileProvider: FileProvider() {
    companion object {
        fun getProviderName(context: Context): String {
            return context.applicationContext.packageName + ".fileprovider"
        }
    }
}
