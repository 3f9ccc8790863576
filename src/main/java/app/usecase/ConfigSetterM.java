/*
 * Sets a RecycleTileUseCase's repositories: the PlayerScoreRepository goes into gameRepository and
 * the RoundRepository into roundRepository. Each is assigned directly.
 */
package app.usecase;

import repository.PlayerScoreRepository;
import repository.RoundRepository;

public abstract class ConfigSetterM {
    public static void setGameRepository(RecycleTileUseCase recycleTileUseCase, PlayerScoreRepository arg) {
        recycleTileUseCase.gameRepository = arg;
    }

    public static void setRoundRepository(RecycleTileUseCase recycleTileUseCase, RoundRepository arg) {
        recycleTileUseCase.roundRepository = arg;
    }
}
