/*
 * Builds an EatlineUser from the first preferences snapshot and stores it in ref; ref.element
 * becomes null if the flow ends without emitting.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import com.selrizo.eatline_core.models.EatlineUser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun Context.getEatlineUserAwait(ref: Ref.ObjectRef<EatlineUser?>) {
    EatlineUserFlow(
        DataStoreHelper.getDataStore(this.applicationContext).data,
        this
    )
        .firstOrNull()
        .let {
            ref.element = it
        }
}
