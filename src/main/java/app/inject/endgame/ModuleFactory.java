/*
 * Static factory that builds a new EndGameFragment on each call.
 */
package app.inject.endgame;

import dagger.internal.Factory;

public abstract class ModuleFactory implements Factory<EndGameFragment> {

    public static EndGameFragment newPresenterModule() {
        return new EndGameFragment();
    }
}
