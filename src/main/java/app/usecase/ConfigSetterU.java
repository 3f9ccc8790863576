/*
 * Stores the caller's raw List itself in a ScoreboardImageUseCase's fourPlayersColors field.
 */
package app.usecase;

import java.util.List;

public abstract class ConfigSetterU {
    public static void setFourPlayersColors(ScoreboardImageUseCase scoreboardImageUseCase, List list) {
        scoreboardImageUseCase.fourPlayersColors = list;
    }
}
