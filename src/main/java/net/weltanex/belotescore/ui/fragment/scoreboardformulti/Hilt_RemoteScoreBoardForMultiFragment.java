/*
 * Adds Hilt dependency injection to the score board fragment. It lazily builds a
 * FragmentComponentManager, wraps the fragment's context and layout inflater with it, and injects
 * the subclass during attach. Both onAttach variants create the wrapped context before injecting,
 * and the injected flag keeps a second attach from injecting again. getContext hands out the
 * wrapped context, and the default ViewModel factory is routed through Hilt's fragment factories.
 */
package net.weltanex.belotescore.ui.fragment.scoreboardformulti;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import remoteboard.RemoteScoreBoardForMultiFragment_GeneratedInjector;

public abstract class Hilt_RemoteScoreBoardForMultiFragment<View> extends ARemoteScoreBoardForMultiFragment<View> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private boolean contextInjected;

    /**
     * volatile lets the unlocked first check in componentManager safely see a manager published by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Loads the ComponentContext.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag decides whether getContext may still build and return the wrapper once the
            // fragment has no base context.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the generated component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The check is done twice: the first test skips the lock once the manager exists, and the
        // second, inside the lock, stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the ComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant or repeated attach does not inject
            // twice.
            injected = true;
            ((RemoteScoreBoardForMultiFragment_GeneratedInjector) generatedComponent()).injectRemoteScoreBoardForMultiFragment(UnsafeCasts.<RemoteScoreBoardForMultiFragment>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A fragment re-attached to a different activity would keep a wrapper around the old one;
        // this check fails in that case instead.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // A detached fragment yields null unless the flag above allows the wrapped context to be
        // built anyway.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapped context, so views the fragment inflates see the
        // Hilt component too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
