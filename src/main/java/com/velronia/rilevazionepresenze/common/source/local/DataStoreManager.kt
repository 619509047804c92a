/*
 * Stores, reads and deletes string values by key in one Preferences DataStore file reached through
 * the injected application context. Each suspend call builds the key from the given name, so the
 * same name must be passed to store, retrieve and clear an entry.
 */
package com.velronia.rilevazionepresenze.common.source.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Singleton
class DataStoreManager @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * The singleton scope keeps this to one delegate, since the library rejects two active
     * DataStores on the same file.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "authentication_preferences")


    suspend fun storeString( string: String, stringKey: String) {
        Timber.d("**>> STORED RegNum in DataStore $string")
        context.dataStore.edit { preferences ->
            preferences[stringPreferencesKey(stringKey)] = string
        }

    }

    /**
     * A missing key yields an empty string rather than null, and first() returns the current
     * snapshot and then stops collecting.
     */
    suspend fun retrieveString(stringKey: String): String {
        val stringFlow = context.dataStore.data
            .map { preferences ->
                preferences[stringPreferencesKey(stringKey)] ?: ""
            }
        Timber.d("**>> RETRIEVED RegNum from DataStore ${stringFlow.first()}")
        return stringFlow.first()
    }

    /**
     * Removing a key that is not present leaves the stored preferences unchanged.
     */
    suspend fun clearString(stringKey: String) {
        context.dataStore.edit { preferences ->
            preferences.remove(stringPreferencesKey(stringKey))
        }
    }
}
