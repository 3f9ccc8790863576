/*
 * Static setters that write two use cases and the Application into an EndGameFragment's fields.
 * Each assigns one field directly, so call order does not matter.
 */
package app.inject.endgame;

import android.app.Application;

import app.usecase.EndGameHandler;
import app.usecase.RoundsForGameUseCase;

public abstract class ModuleWiring {

    public static void setAddTerminationRoundsUseCase(EndGameFragment module, EndGameHandler instance) {
        module.addTerminationRoundsUseCase = instance;
    }

    public static void setApplication(EndGameFragment module, Application instance) {
        module.app = instance;
    }

    /**
     * The getRemainingTilesUseCase field is filled with a RoundsForGameUseCase.
     */
    public static void setGetRemainingTilesUseCase(EndGameFragment module, RoundsForGameUseCase instance) {
        module.getRemainingTilesUseCase = instance;
    }
}
