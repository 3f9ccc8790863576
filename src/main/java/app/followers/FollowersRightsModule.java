/*
 * Static factory that builds a new FollowersRightsPresenter on every call.
 */
package app.followers;

import di.Injector;

public abstract class FollowersRightsModule implements Injector {

    public static FollowersRightsPresenter createPresenter() {
        return new FollowersRightsPresenter();
    }
}
