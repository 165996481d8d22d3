package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the folder selection kept in DataStore preferences. */
object PreferenceKeys {
    @JvmField val selectedFolder: Preferences.Key<String> = stringPreferencesKey("selectedFolder")
    @JvmField val selectedFolderType: Preferences.Key<Int> = intPreferencesKey("selectedFolderType")
}

/** Stores [value] under [key]; a null value removes the key. */
fun MutablePreferences.put(key: Preferences.Key<String>, value: String?) {
    if (value == null) remove(key) else this[key] = value
}

/** Stores the selected folder. */
fun writeString(value: String?, scope: MutablePreferences) = scope.put(PreferenceKeys.selectedFolder, value)

/** Stores the selected folder's type. */
fun writeNumber(scope: MutablePreferences, value: Int) {
    scope[PreferenceKeys.selectedFolderType] = value
}
