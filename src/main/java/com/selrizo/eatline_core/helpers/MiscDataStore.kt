/*
 * Keeps small boolean flags in a preferences DataStore file named "eatline_misc", always reached
 * through the application context. The tooltip getter and setter block the calling thread until
 * DataStore answers, while dropData suspends and removes every key in the file.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class MiscDataStore {
	companion object {
		val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "eatline_misc")

		val COMMENT_TOOLTIP_SEEN = booleanPreferencesKey("comment_tooltip_seen")

		/**
		 * Returns false when the key was never written or the data flow ends without emitting.
		 */
		fun getCommentTooltipSeen(context: Context) : Boolean {
			var key = false
			runBlocking {
				context.applicationContext.dataStore.data.map { preferences ->
					key = preferences[COMMENT_TOOLTIP_SEEN] ?: false
				}.firstOrNull()
			}
			return key
		}

		fun setCommentTooltipSeen(context: Context, value: Boolean) {
			runBlocking {
				context.applicationContext.dataStore.edit {
					it[COMMENT_TOOLTIP_SEEN] = value
				}
			}
		}

		suspend fun dropData(context: Context) {
			context.applicationContext.dataStore.edit { it.clear() }
		}
	}
}
