/*
 * Hooks a summary dialog fragment into Dagger Hilt. Attaching wraps the host context, builds a
 * component on first use and injects the concrete GameSummaryFragment through
 * GameSummaryComponent. getContext, layout inflation and the view model factory all go through
 * that same component, so injected fields are ready only after onAttach.
 */
package net.weltanex.belotescore.ui.fragment.gamesummary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import gamesummary.GameSummaryComponent;

import app.view.BoardView;

import net.weltanex.belotescore.base.ABaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GameSummaryFragment<B extends ViewBinding, V extends BoardView> extends ABaseDialogFragment<B, V> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context that lets Hilt lookups find this fragment; ensureContext
     * builds it once.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so the double-checked creation in componentManager never hands another thread a
     * half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps injection to one run, although both onAttach overloads call injectFragment.
     */
    private boolean injected = false;

    private boolean hasFallbackContext;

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
        // If a wrapper already exists for a different activity, this throws IllegalStateException,
        // since that wrapper's component belongs to the old host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }

    private void ensureContext() {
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
        // Before the first attach this returns null. Once hasFallbackContext is true the wrapper
        // already exists, so ensureContext below changes nothing.
        if ((super.getContext() == null) && (!hasFallbackContext)) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The wrapping factory creates Hilt view models, and any other view model falls back to
        // the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapper lets views inflated for this fragment reach its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // Set before injecting. The fragment must really be a GameSummaryFragment, or the cast
            // below throws ClassCastException.
            injected = true;
            ((GameSummaryComponent) generatedComponent()).inject((GameSummaryFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
