package app.followers;

import app.usecase.GamesObserverSync;
import app.usecase.GamesObserverUseCase;

public abstract class FollowersRightsPresenterBinder {

    /**
     * These assign fields directly; both must run before the presenter loads or revokes followers' rights.
     */
    public static void bindSettings(FollowersRightsPresenter instance, GamesObserverSync settings) {
        instance.loadFollowersRightsUseCase = settings;
    }

    public static void bindDelegate(FollowersRightsPresenter instance, GamesObserverUseCase delegate) {
        instance.revokeFollowerRightUseCase = delegate;
    }
}
