/*
 * Static setters that write the dictionary importer and the presenter straight into a
 * GameManagementActivity's fields, overwriting whatever was there.
 */
package net.weltanex.belotescore.ui.activity.gamemanagement;

import app.game.DictionaryImporter;

public abstract class GameManagementActivityFieldInjector {

    public static void injectPrimary(GameManagementActivity instance, DictionaryImporter dictionaryManager) {
        instance.dictionaryManager = dictionaryManager;
    }

    public static void injectSecondary(GameManagementActivity instance, GameManagementView gameViewState) {
        instance.presenter = gameViewState;
    }
}
