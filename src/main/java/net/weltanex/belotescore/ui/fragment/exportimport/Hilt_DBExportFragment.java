package net.weltanex.belotescore.ui.fragment.exportimport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.export.ExportFragmentHolder;

import app.view.BoardView;

import net.weltanex.belotescore.base.ABaseDialogWithHeaderFragment;

import app.hilt.flags.a_2;

import rf.g_2;

import tf.b_2;
import tf.c_2;
import tf.d_2;

/**
 * Injects DBExportFragment members via ExportFragmentHolder on attach; the wrapper and manager are
 * built once and reused.
 */
public abstract class Hilt_DBExportFragment<DV extends View, V extends BoardView> extends ABaseDialogWithHeaderFragment<DV, V> implements b_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // super first: initializeComponentContext reads super.getContext(), null until attached.
        super.onAttach(context);
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Both overloads may run in one attach; null checks and the injected flag make the repeat
        // a no-op.
        c_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads disableGetContext; both stay fixed
        // afterwards.
        if (this.componentContext == null) {
            this.componentContext = g_2.b(super.getContext(), this);
            this.disableGetContext = a_2.a(super.getContext());
        }
    }

    @Override
    public final Object M() {
        return componentManager().M();
    }

    @Override
    public Context getContext() {
        // Detached, this returns null unless disableGetContext was set, and then returns the kept
        // wrapper.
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

    public final g_2 componentManager() {
        if (this.componentManager == null) {
            // Locked only on first use; volatile publishes the fully built manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(g_2.c(onGetLayoutInflater, this));
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            ((ExportFragmentHolder) M()).injectFragment((DBExportFragment) d_2.a(this));
        }
    }
}
