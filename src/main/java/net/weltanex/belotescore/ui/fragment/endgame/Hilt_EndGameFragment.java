/*
 * Attaches Hilt to the end-game dialog fragment. On attach it builds a fragment-scoped
 * ContextWrapper once and then injects the EndGameFragment subclass once, through injectInto on
 * the component of a FragmentComponentManager created on first use. getContext and
 * onGetLayoutInflater expose wrappers bound to this fragment, and view models go through Hilt's
 * fragment factory. The wrapper is created before injection.
 */
package net.weltanex.belotescore.ui.fragment.endgame;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.inject.endgame.EndGameFragmentInjector;

import app.view.BoardView;

import net.weltanex.belotescore.base.ABaseDialogFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_EndGameFragment<B extends ViewBinding, V extends BoardView> extends ABaseDialogFragment<B, V> implements GeneratedComponentManagerHolder {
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
        // A second attach must come from the same activity that the existing wrapper resolves to;
        // a different activity fails the state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }

    private void initializeComponentContext() {
        // The wrapper and the get-context flag are set together on the first call only.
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
            // Double-checked locking: the volatile read avoids the lock after creation, and the
            // locked read prevents a second manager.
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
        // A null base context yields null while the fix is enabled; with the fix disabled, the
        // stored wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the cloned inflater's context binds inflated views to this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    protected void injectMembers() {
        if (!this.injected) {
            // The flag is set before injectInto runs, so repeated attaches and reentrant calls
            // inject nothing more.
            this.injected = true;
            ((EndGameFragmentInjector) generatedComponent()).injectInto((EndGameFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
