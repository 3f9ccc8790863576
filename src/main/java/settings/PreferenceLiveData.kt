/*
 * Exposes one shared-preference key as LiveData: it reloads on activation, listens for changes
 * only while observed and drops the listener when inactive.
 */
package settings

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

abstract class PreferenceLiveData<T>(
    val sharedPrefs: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : LiveData<T>() {
    /**
     * Changes to other keys are ignored.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            value = readValue(changedKey, defaultValue)
        }
    }

    override fun onActive() {
        super.onActive()
        // Reads before registering, so observers get the current value even if nothing changes.
        value = readValue(key, defaultValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }

    abstract fun readValue(key: String, defaultValue: T): T
}
