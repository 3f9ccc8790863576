package net.weltanex.belotescore.ui.activity.mutlifollow;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * injectFromContext() casts generatedComponent() to this interface. The component must implement
 * it.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface MultiFollowActivityInjector {

    void inject(MultiFollowActivity activity);

}
