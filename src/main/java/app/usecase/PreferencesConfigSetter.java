/*
 * Sets an AddRoundUseCase's three collaborators, each by direct assignment.
 * setPlayerScoreRepository writes the gameRepository field; the other setters write
 * roundRepository and sharedPreferences.
 */
package app.usecase;

import android.content.SharedPreferences;
import repository.PlayerScoreRepository;
import repository.RoundRepository;

public abstract class PreferencesConfigSetter {
    public static void setPlayerScoreRepository(AddRoundUseCase addRoundUseCase, PlayerScoreRepository arg) {
        addRoundUseCase.gameRepository = arg;
    }

    public static void setRoundRepository(AddRoundUseCase addRoundUseCase, RoundRepository arg) {
        addRoundUseCase.roundRepository = arg;
    }

    public static void setSharedPreferences(AddRoundUseCase addRoundUseCase, SharedPreferences sharedPreferences) {
        addRoundUseCase.sharedPreferences = sharedPreferences;
    }
}
