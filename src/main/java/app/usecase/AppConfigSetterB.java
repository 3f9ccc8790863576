/*
 * Injects the five collaborators of a CreateGameUseCase. The PlayerScoreRepository goes into
 * gameRepository, the Application into scoreApp and the GameAnalyticsLogger into trackingManager,
 * alongside the dictionary and player repositories. Each static setter assigns one field directly
 * without checks. No setter reads another field, so they can run in any order.
 */
package app.usecase;

import android.app.Application;
import app.game.GameAnalyticsLogger;
import dictionaries.DictionaryRepository;
import repository.PlayerRepository2;
import repository.PlayerScoreRepository;

public abstract class AppConfigSetterB {
    public static void setDictionaryDao(CreateGameUseCase createGameUseCase, DictionaryRepository arg) {
        createGameUseCase.dictionaryDao = arg;
    }

    public static void setGameRepository(CreateGameUseCase createGameUseCase, PlayerScoreRepository arg) {
        createGameUseCase.gameRepository = arg;
    }

    public static void setPlayerRepository(CreateGameUseCase createGameUseCase, PlayerRepository2 arg) {
        createGameUseCase.playerRepository = arg;
    }

    public static void setScoreApp(CreateGameUseCase createGameUseCase, Application application) {
        createGameUseCase.scoreApp = application;
    }

    public static void setTrackingManager(CreateGameUseCase createGameUseCase, GameAnalyticsLogger arg) {
        createGameUseCase.trackingManager = arg;
    }
}
