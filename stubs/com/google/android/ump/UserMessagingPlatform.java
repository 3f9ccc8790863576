// Stand-in for Google's User Messaging Platform (com.google.android.ump.UserMessagingPlatform; not
// served here): consent is never required, so no form is ever shown. Callbacks come later, on the
// main thread, as from the real SDK.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /** Consent is not required, so the form is dismissed at once without an error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        onMainThread(() -> listener.onConsentFormDismissed(null));
    }

    /** Privacy options are not required, so there is no form to show: the listener gets an error. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        onMainThread(() -> listener.onConsentFormDismissed(
                new FormError(3, "Privacy options form is not required.")));
    }

    static void onMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
