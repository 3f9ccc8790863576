package net.weltanex.belotescore.ui.activity.mutlifollow;

/**
 * injectFromContext() casts M() to this interface. The component must implement it.
 */
public interface MultiFollowActivityInjector {

    void inject(MultiFollowActivity activity);

}
