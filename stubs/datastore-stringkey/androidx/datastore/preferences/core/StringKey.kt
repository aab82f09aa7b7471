// Stand-in for datastore's stringKey, which datastore-preferences-core 1.0.0 does not have: only the members this app calls.
package androidx.datastore.preferences.core

fun stringKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)
