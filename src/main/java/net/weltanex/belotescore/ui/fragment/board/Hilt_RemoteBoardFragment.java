package net.weltanex.belotescore.ui.fragment.board;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.game.recycle.BoardPresenter;
import app.game.recycle.RemoteBoardFragmentInjector;

import rf.g_2;

import tf.b_2;
import tf.c_2;
import tf.d_2;

/**
 * Injects members on first attach and keeps one context wrapper and one component manager for the
 * life of this instance.
 */
public abstract class Hilt_RemoteBoardFragment<P extends BoardPresenter, V> extends ABoardFragment<P, V> implements b_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // super must run first: initializeComponentContext reads super.getContext(), which is only
        // set once the fragment is attached.
        super.onAttach(context);
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        c_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = g_2.b(super.getContext(), this);
            this.disableGetContext = nf.a_2.a(super.getContext());
        }
    }

    protected void injectMembers() {
        if (!this.injected) {
            // Set before inject, so a nested or repeated attach never injects twice.
            this.injected = true;
            ((RemoteBoardFragmentInjector) M()).inject((RemoteBoardFragment) d_2.a(this));
        }
    }

    @Override
    public final Object M() {
        return componentManager().M();
    }

    public final g_2 componentManager() {
        // Double-checked locking; the field is volatile so other threads see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public Context getContext() {
        // Detached, this returns null unless disableGetContext was set; then the wrapper built
        // earlier is returned instead.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qf.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(g_2.c(onGetLayoutInflater, this));
    }
}
