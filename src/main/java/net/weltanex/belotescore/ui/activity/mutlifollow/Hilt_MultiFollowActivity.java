/*
 * Generic base for a Hilt-injected activity on top of ABaseActivity. A listener registered in the
 * constructor injects the activity once through MultiFollowActivityInjector when its context
 * becomes available, which happens during super.onCreate. onCreate then takes the saved-state
 * holder from the same lazily built component manager, and onDestroy clears it. View models are
 * created through Hilt's default factory layered over the superclass factory.
 */
package net.weltanex.belotescore.ui.activity.mutlifollow;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import net.weltanex.belotescore.base.ABaseActivity;

import app.view.BoardView;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_MultiFollowActivity<B extends ViewBinding, V extends BoardView> extends ABaseActivity<B, V>
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked read in componentManager() sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * One-shot guard for injectFromContext.
     */
    private boolean injected = false;

    Hilt_MultiFollowActivity() {
        // Runs during construction, so the listener exists before the activity's context is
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
     * viewModelLifecycle is set only when the application implements
     * GeneratedComponentManagerHolder. onDestroy depends on that null.
     */
    private void inject() {
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            viewModelLifecycle = componentManager().getSavedStateHandleHolder();
            // An invalid holder gets this activity's default creation extras; a valid holder is
            // left alone.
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
                // Rechecked under componentLock so only one manager is ever stored.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected and non-final, so a subclass may supply another manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Tied to the activity's lifetime: set in onCreate, cleared in onDestroy.
     */
    private SavedStateHandleHolder viewModelLifecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has already happened inside super.onCreate, so injected fields are usable
        // before the holder is fetched.
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelLifecycle != null) {
            viewModelLifecycle.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Layering Hilt's factory over the superclass one lets view models receive injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFromContext() {
        if (!injected) {
            // The flag is set before injecting, so a failure here is not attempted a second time.
            injected = true;
            ((MultiFollowActivityInjector) generatedComponent())
                    .inject((MultiFollowActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
