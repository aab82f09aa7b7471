/*
 * Wraps a lambda in a ContentObserver whose Handler uses the calling thread's Looper, registers it
 * for the URI and its descendants, and returns it so it can be unregistered later.
 */
package com.selrizo.content_creator.editor.picksound.viewmodels

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

internal fun ContentResolver.registerChangeObserver(uri: Uri, callback: (Boolean) -> Unit) =
    object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            callback(selfChange)
        }
    }
        .also { observer ->
            registerContentObserver(uri, true, observer)
        }
