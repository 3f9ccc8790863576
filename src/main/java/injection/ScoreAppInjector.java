/*
 * Static setters that each write one dependency straight into a field of an AbstractScoreApp: the
 * billing product, consent manager, purchase status manager, shared preferences and analytics
 * logger. The setters are independent of one another and no call order is enforced. A field stays
 * unset until its setter runs, and a second call replaces the first value. None of them checks its
 * argument for null.
 */
package injection;

import app.game.GameAnalyticsLogger;
import app.game.ScorePurchaseStatusManager;

import android.content.SharedPreferences;

import app.ads.billing.BillingProduct;
import app.consent.ConsentManager;

import net.weltanex.belotescore.AbstractScoreApp;

public abstract class ScoreAppInjector {

    public static void injectBillingClientLifecycle(AbstractScoreApp o, BillingProduct arg1) {
        o.billingClientLifecycle = arg1;
    }

    public static void injectConsentManager(AbstractScoreApp o, ConsentManager arg1) {
        o.consentManager = arg1;
    }

    public static void injectScorePurchaseStatusManager(AbstractScoreApp o, ScorePurchaseStatusManager arg1) {
        o.scorePurchaseStatusManager = arg1;
    }

    public static void injectSharedPreferences(AbstractScoreApp o, SharedPreferences arg1) {
        o.sharedPreferences = arg1;
    }

    /**
     * The field is named trackingManager, but it holds the GameAnalyticsLogger passed in here.
     */
    public static void injectTrackingManager(AbstractScoreApp o, GameAnalyticsLogger arg1) {
        o.trackingManager = arg1;
    }
}
