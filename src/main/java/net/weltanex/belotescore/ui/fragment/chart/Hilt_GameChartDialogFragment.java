/*
 * Attaches Hilt to the game chart dialog fragment. On attach it creates a fragment-scoped
 * ContextWrapper and then injects the GameChartDialogFragment subclass through the component of a
 * lazily created FragmentComponentManager. The wrapper, the get-context flag, the manager and the
 * injected flag are per-instance state shared by the methods below. getContext, the view-model
 * factory and the layout inflater all route through this fragment's component.
 */
package net.weltanex.belotescore.ui.fragment.chart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import chart.GameChartDialogFragmentInjector;

import app.view.BoardView;

import net.weltanex.belotescore.base.ABaseDialogFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_GameChartDialogFragment<B extends ViewBinding, V extends BoardView> extends ABaseDialogFragment<B, V> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper was already built, the attaching activity must match the one it resolves
        // to, or the state check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }

    private void initializeComponentContext() {
        // The first call fixes both the wrapper and the get-context flag; every later call leaves
        // them unchanged.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // componentLock plus the volatile field make creation happen at most once, even when
            // two threads race past the first null check.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is missing and the fix is enabled; in every
        // other case it returns the wrapper, building it if needed.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The super factory is passed as the fallback for view models that Hilt does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    protected void injectMembers() {
        if (!this.injected) {
            // The flag is set first, so whichever overload attaches second, or any reentrant call,
            // skips the inject call.
            this.injected = true;
            ((GameChartDialogFragmentInjector) generatedComponent()).inject((GameChartDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
