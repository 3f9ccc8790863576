package net.weltanex.belotescore.ui.activity.gamemanagement;

/**
 * M() is cast to this type during injection. The component must implement it or a
 * ClassCastException follows.
 */
public interface GameManagementActivityInjector {

    void inject(GameManagementActivity activity);

}
