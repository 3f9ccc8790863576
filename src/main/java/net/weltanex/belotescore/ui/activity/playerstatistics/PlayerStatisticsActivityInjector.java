package net.weltanex.belotescore.ui.activity.playerstatistics;

/**
 * injectFromContext() casts M() to this interface. The component must implement it.
 */
public interface PlayerStatisticsActivityInjector {

    void inject(PlayerStatisticsActivity activity);

}
