package com.selrizo.eatline_core.helpers

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.firstOrNull

// Stores whether the NFT shortcut was closed, from the first DataStore snapshot, into ref (false when unset).
internal suspend fun loadNftShortcutClosed(context: Context, ref: Ref.BooleanRef) =
    ShortcutClosedFlow(DataStoreHelper.getDataStore(context.applicationContext).data, ref).firstOrNull()
