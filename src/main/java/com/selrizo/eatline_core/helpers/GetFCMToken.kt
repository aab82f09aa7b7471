/*
 * Loads the stored FCM token once into ref, returning Unit on success, or null if the store
 * emitted nothing.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun Context.getFCMToken(ref: Ref.ObjectRef<String>): Unit? {
    return FcmTokenFlow(
        DataStoreHelper.getDataStore(this.applicationContext).data,
        ref
    ).firstOrNull()
}
