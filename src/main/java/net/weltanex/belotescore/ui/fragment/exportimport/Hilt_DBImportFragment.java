package net.weltanex.belotescore.ui.fragment.exportimport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.export.DBImportFragmentHolder;

import app.view.BoardView;

import net.weltanex.belotescore.base.ABaseDialogWithHeaderFragment;

import app.hilt.flags.a_2;

import rf.g_2;

import tf.b_2;
import tf.c_2;
import tf.d_2;

/**
 * Base for DBImportFragment; members are injected via DBImportFragmentHolder on attach, at most
 * once.
 */
public abstract class Hilt_DBImportFragment<DV extends View, V extends BoardView> extends ABaseDialogWithHeaderFragment<DV, V> implements b_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // super must run before initializeComponentContext, which builds the wrapper from
        // super.getContext().
        super.onAttach(context);
        initializeComponentContext();
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists; after that the earlier wrapper is compared against this
        // activity.
        c_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }

    private void initializeComponentContext() {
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
        // Null while detached, unless disableGetContext was set when the wrapper was built.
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
            // Double-checked locking: createComponentManager runs at most once, even with
            // concurrent callers.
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
        // cloneInContext returns a copy; the superclass inflater keeps its old context.
        return onGetLayoutInflater.cloneInContext(g_2.c(onGetLayoutInflater, this));
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void injectMembers() {
        if (!this.injected) {
            // Set before inject so a re-entrant or later attach never injects again.
            this.injected = true;
            ((DBImportFragmentHolder) M()).injectFragment((DBImportFragment) d_2.a(this));
        }
    }
}
