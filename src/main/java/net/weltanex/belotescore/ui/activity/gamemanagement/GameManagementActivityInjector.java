package net.weltanex.belotescore.ui.activity.gamemanagement;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * generatedComponent() is cast to this type during injection. The component must implement it or a
 * ClassCastException follows.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface GameManagementActivityInjector {

    void inject(GameManagementActivity activity);

}
