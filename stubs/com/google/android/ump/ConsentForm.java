// Stand-in for UMP's com.google.android.ump.ConsentForm: only its dismissal listener, which the app
// passes to UserMessagingPlatform (no form is ever shown here).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
