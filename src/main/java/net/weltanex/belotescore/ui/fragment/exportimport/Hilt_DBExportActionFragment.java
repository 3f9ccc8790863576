package net.weltanex.belotescore.ui.fragment.exportimport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.export.ExportActionHolder;

import app.view.BoardView;

import net.weltanex.belotescore.base.ABaseFragment;

import q7.a_2;

import rf.g_2;

import tf.b_2;
import tf.c_2;
import tf.d_2;

/**
 * Injects DBExportActionFragment members through ExportActionHolder on attach, once per instance.
 */
public abstract class Hilt_DBExportActionFragment<B extends a_2, V extends BoardView> extends ABaseFragment<B, V> implements b_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // super first, since the wrapper is built from super.getContext(), which is null before
        // attach.
        super.onAttach(context);
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // With no wrapper yet the condition is true; otherwise it compares the earlier wrapper
        // against this activity.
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

    @Override
    public final Object M() {
        return componentManager().M();
    }

    public final g_2 componentManager() {
        // Double-checked: the volatile read skips the lock once the manager exists.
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
        // After detach this yields null unless disableGetContext is set.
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

    protected void injectMembers() {
        if (!this.injected) {
            // Flag set before inject so re-entry cannot inject twice.
            this.injected = true;
            ((ExportActionHolder) M()).injectFragment((DBExportActionFragment) d_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The copy is bound to the new context; the superclass inflater is left as it was.
        return onGetLayoutInflater.cloneInContext(g_2.c(onGetLayoutInflater, this));
    }
}
