/*
 * Factory; each create call returns a new GameRoomPresenter, whose fields GameComponentRootBinder
 * fills.
 */
package app.game.controller;

import uf.d_2;

/**
 * Creates {@link GameRoomPresenter} instances.
 *
 */
public abstract class GameComponentRoot implements d_2 {
    public static GameRoomPresenter create() {
        return new GameRoomPresenter();
    }
}
