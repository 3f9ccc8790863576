/*
 * Sets an EndGameHandler's three collaborators: the PlayerScoreRepository as gameRepository, the
 * RoundRepository as roundRepository, and its SharedPreferences. Each setter assigns one field
 * directly and does not depend on the others.
 */
package app.usecase;

import android.content.SharedPreferences;
import repository.PlayerScoreRepository;
import repository.RoundRepository;

public abstract class PreferencesColorSetter {
    public static void setGameRepository(EndGameHandler endGameHandler, PlayerScoreRepository arg) {
        endGameHandler.gameRepository = arg;
    }

    public static void setRoundRepository(EndGameHandler endGameHandler, RoundRepository arg) {
        endGameHandler.roundRepository = arg;
    }

    public static void setSharedPreferences(EndGameHandler endGameHandler, SharedPreferences sharedPreferences) {
        endGameHandler.sharedPreferences = sharedPreferences;
    }
}
