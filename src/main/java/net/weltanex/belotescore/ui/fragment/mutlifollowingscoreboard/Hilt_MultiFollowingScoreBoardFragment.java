/*
 * Attaches the multi-following score board fragment to Dagger Hilt. The first attach wraps the
 * host context and injects the concrete MultiFollowingScoreBoardFragment through
 * MultiFollowingScoreBoardComponent, which componentManager builds on demand and then caches.
 * getContext returns the wrapped context and the cloned layout inflater carries it, and the view
 * model factory is routed through Hilt as well.
 */
package net.weltanex.belotescore.ui.fragment.mutlifollowingscoreboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import scoreboard.MultiFollowingScoreBoardComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MultiFollowingScoreBoardFragment extends AMultiFollowingScoreBoardFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    /**
     * Private lock, so only the creation step in componentManager synchronizes on it and outside
     * code holding this fragment cannot.
     */
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private boolean hasFallbackContext;

    /**
     * When both overloads run for one attach, the null checks in ensureContext and injectFragment
     * turn the second pass into a no-op.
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
        // Any existing wrapper must belong to the same activity. Otherwise IllegalStateException
        // stops the fragment from reusing a component tied to the earlier host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Checked against the same super.getContext() that was just wrapped, so the first
            // ensureContext call fixes this flag.
            hasFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while detached with the fallback off; in every other case it returns
        // the wrapper, never the raw host context.
        if ((super.getContext() == null) && (!hasFallbackContext)) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager for this object, creating it lazily.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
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
        // Override point for a different manager; componentManager calls it at most once per
        // fragment.
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void injectFragment() {
        // Runs the component's inject at most once. The flag flips before the call, so a failing
        // inject is not retried.
        if (!injected) {
            injected = true;
            ((MultiFollowingScoreBoardComponent) generatedComponent()).inject((MultiFollowingScoreBoardFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
