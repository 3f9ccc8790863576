/*
 * Static setters that write loader, merge, resources and update dependencies into a
 * PlayerStatisticsPresenter's fields, overwriting each.
 */
package net.weltanex.belotescore.ui.activity.playerstatistics;

import android.content.res.Resources;

import app.usecase.PlayerLoaderById;
import app.usecase.UpdatePlayerUseCase;

import merge.MergeTwoPlayersUseCase;

public abstract class PlayerStatisticsActivityFieldInjector {

    /**
     * The method names don't match the fields: this one fills getActivePlayersUseCase with a
     * PlayerLoaderById.
     */
    public static void injectPresenter(PlayerStatisticsPresenter instance, PlayerLoaderById getActivePlayersUseCase) {
        instance.getActivePlayersUseCase = getActivePlayersUseCase;
    }
    public static void injectNavigator(PlayerStatisticsPresenter instance, MergeTwoPlayersUseCase mergeTwoPlayersUseCase) {
        instance.mergeTwoPlayersUseCase = mergeTwoPlayersUseCase;
    }
    public static void injectResources(PlayerStatisticsPresenter instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectStatsSource(PlayerStatisticsPresenter instance, UpdatePlayerUseCase updatePlayerUseCase) {
        instance.updatePlayerUseCase = updatePlayerUseCase;
    }
}
