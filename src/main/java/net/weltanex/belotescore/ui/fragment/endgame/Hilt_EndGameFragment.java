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

import q7.a_2;

import rf.g_2;

import tf.b_2;
import tf.c_2;
import tf.d_2;

/**
 * Base for EndGameFragment; members are injected through injectInto on the first attach only.
 */
public abstract class Hilt_EndGameFragment<B extends a_2, V extends BoardView> extends ABaseDialogFragment<B, V> implements b_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile g_2 componentManager;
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
        // Checked before the wrapper is built: a first attach finds no wrapper and passes; a later
        // one compares the earlier wrapper with this activity.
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
        // Fast path without the lock; volatile ensures a manager seen here is fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called under componentLock, at most once; a subclass may override it to supply another
     * manager.
     */
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public Context getContext() {
        // Null while detached, unless disableGetContext was set; in that case the stored wrapper
        // is returned.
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
        if (!this.injected) {
            this.injected = true;
            ((EndGameFragmentInjector) M()).injectInto((EndGameFragment) d_2.a(this));
        }
    }
}
