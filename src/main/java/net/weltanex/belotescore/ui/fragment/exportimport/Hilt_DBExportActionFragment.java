/*
 * Attaches Hilt to the database export action fragment, a plain fragment rather than a dialog. On
 * attach it wraps the host context once, then injects the DBExportActionFragment subclass once
 * through ExportActionHolder, taken from the component of a FragmentComponentManager created
 * lazily. getContext and onGetLayoutInflater return wrappers tied to this fragment, and view
 * models go through Hilt's fragment factory.
 */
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

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_DBExportActionFragment<B extends ViewBinding, V extends BoardView> extends ABaseFragment<B, V> implements GeneratedComponentManagerHolder {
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
        // With a wrapper already present, the attaching activity must equal the one the wrapper
        // resolves to; otherwise the state check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectMembers();
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and records the get-context flag; later calls
        // keep both.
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
            // Taking the lock only while the field is null, and rechecking inside it, stops two
            // threads from each creating a manager.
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
        // If the base context is null and the fix is enabled, the answer is null; otherwise the
        // wrapper is created if absent and returned.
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

    protected void injectMembers() {
        if (!this.injected) {
            // The flag is set before the holder's inject call, so a second onAttach overload or a
            // reentrant call skips it.
            this.injected = true;
            ((ExportActionHolder) generatedComponent()).injectFragment((DBExportActionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see the fragment-bound wrapper and can reach this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
