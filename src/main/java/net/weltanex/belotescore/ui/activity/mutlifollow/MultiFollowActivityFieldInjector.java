/*
 * Static setters that write the presenter, purchase-status manager and shared preferences into a
 * MultiFollowActivity's fields.
 */
package net.weltanex.belotescore.ui.activity.mutlifollow;

import game.ScorePurchaseStatusManager;

import android.content.SharedPreferences;

public abstract class MultiFollowActivityFieldInjector {

    /**
     * Whatever the parameter is called, the value becomes the activity's presenter.
     */
    public static void injectView(MultiFollowActivity instance, MultiFollowContract loginDataSource) {
        instance.presenter = loginDataSource;
    }

    public static void injectDataSource(MultiFollowActivity instance, ScorePurchaseStatusManager dataSource) {
        instance.scorePurchaseStatusManager = dataSource;
    }

    public static void injectPreferences(MultiFollowActivity instance, SharedPreferences preferences) {
        instance.sharedPreferences = preferences;
    }
}
