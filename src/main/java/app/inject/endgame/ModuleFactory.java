package app.inject.endgame;

import uf.d_2;

public abstract class ModuleFactory implements d_2 {

    /**
     * Builds a new presenter on every call and caches nothing.
     */
    public static EndGamePresenter newPresenterModule() {
        return new EndGamePresenter();
    }
}
