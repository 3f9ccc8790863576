/*
 * Base for a Hilt-injected fragment. On attach it wraps the host context and then injects the
 * fragment once, casting the fragment component to ScorePromoteFragmentInjector.
 * generatedComponent() and injection share one lazily created component manager. The same wrapper
 * is handed to getContext() callers and, via the cloned layout inflater, to inflated views, so
 * both resolve dependencies through the fragment. ensureContext has to run before injectFragment,
 * and both onAttach overloads keep that order.
 */
package net.weltanex.belotescore.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import net.weltanex.belotescore.base.ASimpleBaseFragment;

import di.ScorePromoteFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ScorePromoteFragment<B extends ViewBinding> extends ASimpleBaseFragment<B> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked locking in componentManager() publishes a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Stops a second injection when onAttach runs more than once.
     */
    private boolean injected = false;

    private ContextWrapper contextWrapper;
    /**
     * Holds the get-context fix flag read at wrapper creation; getContext uses it to decide
     * whether a detached fragment may still return the wrapper.
     */
    private boolean hasInjectedContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach passes because no wrapper exists yet; a later attach to a different
        // activity fails here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectFragment();
    }

    private void ensureContext() {
        // Built only once, so later calls keep the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock so two racing threads don't each build a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // With the fix enabled (flag false), a fragment whose base context is gone reports null;
        // with it disabled, the cached wrapper is returned.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Protected and non-final, so a subclass may return a different manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // The flag is set before the cast and the call, so a failing injection is not retried.
        if (!injected) {
            injected = true;
            ((ScorePromoteFragmentInjector) generatedComponent())
                    .injectScorePromoteFragment((ScorePromoteFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the component-aware wrapper, so views inflated here see the fragment's
        // injection context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
