/*
 * Factory; every create call returns a new RemoteRoomPresenter, whose fields GameComponentBinder
 * sets afterwards.
 */
package app.game.controller;

import uf.d_2;

/**
 * Creates {@link RemoteRoomPresenter} instances.
 *
 */
public abstract class GameComponent implements d_2 {
    public static RemoteRoomPresenter create() {
        return new RemoteRoomPresenter();
    }
}
