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

import q7.a_2;

import rf.g_2;

import tf.b_2;
import tf.c_2;
import tf.d_2;

/**
 * Injects GameChartDialogFragment members on attach; the context wrapper and component manager are
 * each created once and reused.
 */
public abstract class Hilt_GameChartDialogFragment<B extends a_2, V extends BoardView> extends ABaseDialogFragment<B, V> implements b_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // super first: the context wrapper is built from super.getContext(), which is null until
        // attached.
        super.onAttach(context);
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        c_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both overloads may run for one attach; the null check and the injected flag make the
        // second pass do nothing.
        initializeComponentContext();
        injectMembers();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = g_2.b(super.getContext(), this);
            this.disableGetContext = nf.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object M() {
        return componentManager().M();
    }

    public final g_2 componentManager() {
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
        // Returns null once detached, unless disableGetContext was set when the wrapper was made.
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

    protected void injectMembers() {
        // injected is set before inject, so re-entry or a later attach never injects twice.
        if (!this.injected) {
            this.injected = true;
            ((GameChartDialogFragmentInjector) M()).inject((GameChartDialogFragment) d_2.a(this));
        }
    }
}
