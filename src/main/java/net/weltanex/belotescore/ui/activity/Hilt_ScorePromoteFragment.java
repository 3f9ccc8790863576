package net.weltanex.belotescore.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import net.weltanex.belotescore.base.ASimpleBaseFragment;

import di.ScorePromoteFragmentInjector;

import rf.g_2;

import tf.b_2;
import tf.c_2;
import tf.d_2;

/**
 * Hilt fragment base for ScorePromoteFragment. It wraps the host context and injects fields once
 * on attach.
 */
public abstract class Hilt_ScorePromoteFragment<B extends q7.a_2> extends ASimpleBaseFragment<B> implements b_2 {

    /**
     * This field is volatile for the double-checked locking in componentManager(). Without it,
     * another thread could see a partly built manager.
     */
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectFragment(), so this flag makes injection happen only once
     * per instance.
     */
    private boolean injected = false;

    /**
     * The wrapper is created on the first attach and kept afterwards. Later attaches must be to
     * the same activity.
     */
    private ContextWrapper contextWrapper;
    private boolean hasInjectedContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    /**
     * Android may call both attach overloads. The check below allows a repeat call only when the
     * stored wrapper wraps this same activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        c_2.d(
                contextWrapper == null || g_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectFragment();
    }

    /**
     * This builds the wrapper only once, so context and flag stay fixed for the fragment's life.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = g_2.b(super.getContext(), this);
            hasInjectedContext = nf.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object M() {
        return componentManager().M();
    }

    /**
     * The lock is taken only while the manager is still null. Later calls read the volatile field
     * without locking.
     */
    public final g_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null. Null is returned then unless
        // hasInjectedContext was set by an earlier ensureContext().
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        // Callers get the wrapper, not super's context, so lookups go through it.
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qf.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    /**
     * The flag is set before injecting, so a re-entrant call does nothing. If injection throws, it
     * is not retried.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((ScorePromoteFragmentInjector) M())
                    .injectScorePromoteFragment((ScorePromoteFragment) d_2.a(this));
        }
    }

    /**
     * The inflater is cloned rather than changed, so super's inflater keeps its own context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, this));
    }
}
