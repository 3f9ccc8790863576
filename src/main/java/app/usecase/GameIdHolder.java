/*
 * Use-case input carrying a game id fixed at construction, returned boxed as an Integer on every
 * getGameId call.
 */
package app.usecase;

import usecases.UseCaseInput;

public final class GameIdHolder implements UseCaseInput {
    private final int gameId;

    public GameIdHolder(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public Integer getGameId() {
        return Integer.valueOf(gameId);
    }
}
