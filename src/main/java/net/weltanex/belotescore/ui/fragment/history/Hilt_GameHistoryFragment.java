/*
 * Connects the game history fragment to Dagger Hilt. On attach it wraps the host context, creates
 * the fragment component lazily and injects the concrete GameHistoryFragment through
 * GameHistoryComponent. getContext, the layout inflater and the default view model factory all
 * hand out that same wrapped context or component. Subclasses may read injected fields only after
 * onAttach has run.
 */
package net.weltanex.belotescore.ui.fragment.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import gamehistory.GameHistoryComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GameHistoryFragment extends AbstractGameHistoryFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;

    /**
     * Written once under componentManagerLock; volatile makes the unlocked first check in
     * componentManager see the finished object.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Set from FragmentGetContextFix at the first ensureContext. When true, getContext keeps
     * returning the wrapper after detach instead of null.
     */
    private boolean hasFallbackContext;

    /**
     * When both overloads run for one attach, the guards in ensureContext and injectFragment turn
     * the second pass into a no-op.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Catches a retained fragment that is attached to a new activity: any existing wrapper
        // must resolve to this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }

    private void ensureContext() {
        // Only the first call builds the wrapper, so later calls reuse the context captured at the
        // first attach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if ((super.getContext() == null) && (!hasFallbackContext)) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework default as the fallback for view models that Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager for this object, creating it lazily.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The second check inside the lock stops two threads that both saw null from creating
            // two managers.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. Subclasses can override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((GameHistoryComponent) generatedComponent()).inject((GameHistoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
