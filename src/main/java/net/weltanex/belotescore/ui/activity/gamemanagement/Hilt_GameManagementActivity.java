/*
 * Base for a Hilt-injected activity. The constructor registers a context-available listener, and
 * AndroidX fires it during super.onCreate, so injection through GameManagementActivityInjector
 * happens once, before inject() runs. onCreate then takes the saved-state holder from the lazily
 * created component manager and fills its extras if needed; onDestroy clears it.
 * generatedComponent(), field injection and the holder lookup all go through that one manager.
 */
package net.weltanex.belotescore.ui.activity.gamemanagement;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import net.weltanex.belotescore.ui.activity.AbstractGameManagementActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GameManagementActivity extends AbstractGameManagementActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so double-checked locking in componentManager() publishes a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps injectFromContext to a single injection if the listener fires again.
     */
    private boolean injected = false;

    Hilt_GameManagementActivity() {
        // Registered in the constructor so the listener is in place before any context becomes
        // available.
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
     * This does nothing unless the application implements GeneratedComponentManagerHolder. In that
     * case viewModelLifecycle stays null.
     */
    private void inject() {
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            viewModelLifecycle = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports invalid; a valid holder keeps the
            // extras it already has.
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
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock means concurrent callers all share one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected and non-final, so a subclass may return a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Filled in onCreate and cleared in onDestroy, so it lives only for that span.
     */
    private SavedStateHandleHolder viewModelLifecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the context listener has already injected the fields.
        inject();
    }

    /**
     * The null check covers the case where inject() skipped because the application isn't
     * GeneratedComponentManagerHolder.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelLifecycle != null) {
            viewModelLifecycle.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, so view models can receive injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFromContext() {
        if (!injected) {
            // The flag is set first, so an exception from the cast or the inject call is not
            // retried.
            injected = true;
            ((GameManagementActivityInjector) generatedComponent())
                    .inject((GameManagementActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
