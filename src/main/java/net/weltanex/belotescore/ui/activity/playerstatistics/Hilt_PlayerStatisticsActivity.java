/*
 * Base for a Hilt-injected activity over AbstractPlayerStatisticsActivity. Its constructor
 * registers a context-available listener that injects once through
 * PlayerStatisticsActivityInjector; AndroidX fires it during super.onCreate. After that, onCreate
 * takes the saved-state holder from the lazily created component manager, and onDestroy clears it.
 * Injection, generatedComponent() and the holder lookup all share that single manager, and view
 * models get Hilt's factory over the superclass default.
 */
package net.weltanex.belotescore.ui.activity.playerstatistics;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import net.weltanex.belotescore.ui.activity.AbstractPlayerStatisticsActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PlayerStatisticsActivity extends AbstractPlayerStatisticsActivity implements GeneratedComponentManagerHolder {

    /**
     * Populated in onCreate, cleared in onDestroy.
     */
    private SavedStateHandleHolder viewModelLifecycle;
    /**
     * Volatile, paired with the locked second check in componentManager().
     */
    private volatile ActivityComponentManager activityComponent;
    private final Object componentLock = new Object();
    /**
     * Guards injectFromContext against a repeat injection.
     */
    private boolean injected = false;

    Hilt_PlayerStatisticsActivity() {
        // Registering here ensures the listener exists before the activity's context is available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectFromContext();
                    }
                });
    }

    /**
     * This is skipped unless the application implements GeneratedComponentManagerHolder. In that
     * case viewModelLifecycle remains null.
     */
    private void inject() {
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            viewModelLifecycle = componentManager().getSavedStateHandleHolder();
            // Only a holder that reports invalid gets this activity's default creation extras.
            if (viewModelLifecycle.isInvalid()) {
                viewModelLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (activityComponent == null) {
            synchronized (componentLock) {
                // The second check inside componentLock keeps racing callers from building two
                // managers.
                if (activityComponent == null) {
                    activityComponent = createComponentManager();
                }
            }
        }
        return activityComponent;
    }

    /**
     * Protected and non-final, so a subclass may return a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already injected the
        // fields.
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when inject() never set the holder.
        if (viewModelLifecycle != null) {
            viewModelLifecycle.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the superclass factory lets view models receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before casting generatedComponent(). If injection throws, it won't be
     * attempted again.
     */
    protected void injectFromContext() {
        if (!injected) {
            injected = true;
            ((PlayerStatisticsActivityInjector) generatedComponent())
                    .inject((PlayerStatisticsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
