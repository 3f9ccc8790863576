/*
 * Supplies the boolean read for PreferenceLiveData, returning defaultValue when the key is absent.
 */
package settings

import android.content.SharedPreferences

class BooleanPreferenceLiveData(sharedPrefs: SharedPreferences, key: String, defaultValue: Boolean) :
    PreferenceLiveData<Boolean>(sharedPrefs, key, defaultValue) {
    override fun readValue(key: String, defaultValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key, defaultValue)
    }
}
