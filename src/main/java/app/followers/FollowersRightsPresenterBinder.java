package app.followers;

import app.usecase.GamesObserverSync;
import app.usecase.GamesObserverUseCase;

public abstract class FollowersRightsPresenterBinder {

    /**
     * These assign fields directly; both must run before the presenter uses settings or delegate.
     */
    public static void bindSettings(FollowersRightsPresenter instance, GamesObserverSync settings) {
        instance.settings = settings;
    }

    public static void bindDelegate(FollowersRightsPresenter instance, GamesObserverUseCase delegate) {
        instance.delegate = delegate;
    }
}
