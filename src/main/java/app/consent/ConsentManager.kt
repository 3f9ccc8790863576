package app.consent

import androidx.appcompat.app.AppCompatActivity
import wc.a_2
import wc.c_2
import wc.d_2
import wc.e_2
import wc.f_2

fun AppCompatActivity.requestConsent(isUnderAgeOfConsent: Boolean): c_2 {
    val params = d_2
        .a_2().also { builder ->
            if (isUnderAgeOfConsent) {
                builder.b(
                    a_2.a_3(
                        this
                    )
                        .c(1)
                        .a("CA6E2C6A5C25F5D6C248F9F683909539")
                        .b()
                )
            }
        }.a()
    val consentInformation: c_2 = f_2.a(this)
    // The form is requested only after the update succeeds; on failure the error is just logged.
    consentInformation.requestConsentInfoUpdate(
        this,
        params,
        {
            showConsentForm()
        }
    ) { requestConsentError: e_2 ->
        logConsentError(requestConsentError)
    }
    // Returned at once, while the update is still running.
    return consentInformation
}

private fun AppCompatActivity.showConsentForm() {
    f_2.b(
        this,
        {
            logConsentFormError(it)
        }
    )
}

private fun logConsentFormError(error: e_2?) {
    // A null error is not logged.
    if (error != null) {
        yo.a_2.a.g("${error.a()}: ${error.b()}")
    }
}

private fun logConsentError(requestConsentError: e_2) {
    yo.a_2.a.g("${requestConsentError.a()}: ${requestConsentError.b()}")
}
