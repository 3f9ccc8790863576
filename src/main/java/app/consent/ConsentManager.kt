/*
 * Starts the consent flow from an activity: it builds request parameters, asks the User Messaging
 * Platform to refresh the consent status, and once that succeeds, loads and shows the consent form
 * if the platform says one is required. Both failure paths only log a warning with the error code
 * and message.
 */
package app.consent

import androidx.appcompat.app.AppCompatActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Asks for the user's consent to personalised ads when the app starts; see [requestConsent].
 */
@Singleton
class ConsentManager @Inject constructor() {
    companion object {
        /**
         * Delegates to the AppCompatActivity.requestConsent extension below and returns the same
         * ConsentInformation it returns.
         */
        fun requestConsent(activity: AppCompatActivity, isUnderAgeOfConsent: Boolean): ConsentInformation =
            activity.requestConsent(isUnderAgeOfConsent)
    }
}

fun AppCompatActivity.requestConsent(isUnderAgeOfConsent: Boolean): ConsentInformation {
    val params = ConsentRequestParameters
        .Builder().also { builder ->
            if (isUnderAgeOfConsent) {
                // The under-age tag is set only when the flag is true; otherwise the builder's
                // default stays in place.
                builder.setTagForUnderAgeOfConsent(true)
            }
        }.build()
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(this)
    consentInformation.requestConsentInfoUpdate(
        this,
        params,
        {
            showConsentForm()
        }
    ) { requestConsentError: FormError ->
        logConsentError(requestConsentError)
    }
    // Returned before the asynchronous update finishes, so its status may still be the earlier one
    // when the caller first reads it.
    return consentInformation
}

private fun AppCompatActivity.showConsentForm() {
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
        this,
        {
            // The callback receives null when there is no error, so logConsentFormError checks for
            // null first.
            logConsentFormError(it)
        }
    )
}

private fun logConsentFormError(error: FormError?) {
    if (error != null) {
        Timber.w("${error.errorCode}: ${error.message}")
    }
}

private fun logConsentError(requestConsentError: FormError) {
    Timber.w("${requestConsentError.errorCode}: ${requestConsentError.message}")
}
