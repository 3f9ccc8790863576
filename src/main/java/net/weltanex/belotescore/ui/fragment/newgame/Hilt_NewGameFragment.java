/*
 * Gives the new game fragment Dagger Hilt injection. Attaching wraps the host context and injects
 * the concrete NewGameFragment through NewGameComponent, which comes from a component manager that
 * is created lazily and cached. The same wrapped context backs getContext and the cloned layout
 * inflater, while view model creation goes through Hilt's default factory wrapper.
 */
package net.weltanex.belotescore.ui.fragment.newgame;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import newgame.NewGameComponent;
import app.view.BoardView;

import net.weltanex.belotescore.base.ABaseFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Keeps the binding and board view type parameters of ABaseFragment, so the concrete fragment
 * chooses them.
 */
public abstract class Hilt_NewGameFragment<B extends ViewBinding, V extends BoardView> extends ABaseFragment<B, V> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first ensureContext; after that it is fixed for the fragment's lifetime.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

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
        // Fails with IllegalStateException when a wrapper exists and maps to a different activity,
        // as happens with a fragment kept across a host change.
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
        // Final, so the component lookup always goes through the single cached instance in
        // componentManager.
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component manager for this object, creating it lazily.
     */
    public final FragmentComponentManager componentManager() {
        // Unlocked fast path: the volatile read sees a manager only after it is fully constructed.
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

    @Override
    public Context getContext() {
        if ((super.getContext() == null) && (!hasFallbackContext)) {
            // Example: before attach, super.getContext() is null and hasFallbackContext is false,
            // so this returns null; after attach it returns the wrapper.
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        if (!injected) {
            // The flag is set first, so a repeated onAttach skips injection. The fragment must be
            // a NewGameFragment for the cast to succeed.
            injected = true;
            ((NewGameComponent) generatedComponent()).inject((NewGameFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context from which Hilt can find this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
