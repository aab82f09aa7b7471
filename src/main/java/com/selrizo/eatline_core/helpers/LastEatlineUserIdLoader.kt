package com.selrizo.eatline_core.helpers

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.firstOrNull

// Stores the last Eatline user id from the first DataStore snapshot into ref ("" when unset).
internal suspend fun loadLastEatlineUserId(context: Context, ref: Ref.ObjectRef<String?>) =
    LastEatlineUserIdFlow(DataStoreHelper.getDataStore(context.applicationContext).data, ref).firstOrNull()
