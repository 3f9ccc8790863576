/*
 * Wraps a FirebaseAnalytics instance taken from the given context. Subclasses can override event
 * logging, collection toggling, screen-view logging and the two bundle key names.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

abstract class AnalyticsTracker(context: Context) {

    private val analytics = FirebaseAnalytics.getInstance(context)

    open val valueKey = "value"

    open val itemNameKey = "item_name"

    open fun logEvent(eventName: String, bundle: Bundle) {
        analytics.logEvent(eventName, bundle)
    }

    open fun setAnalyticsEnabled(enabled:Boolean) {
        analytics.setAnalyticsCollectionEnabled(enabled)
    }

    open fun logScreenView(fragment: Fragment) {
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                // Screen name and screen class both use the fragment's simple class name, so
                // same-named fragments in different packages report as one screen.
                putString(FirebaseAnalytics.Param.SCREEN_NAME, fragment.javaClass.simpleName)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment.javaClass.simpleName)
            }
        )
    }
}
