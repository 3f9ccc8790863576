/*
 * Base for the camera fragment that wires it into Hilt and injects it through
 * CameraFragmentInjector. Both onAttach overloads build a component-aware context wrapper once and
 * then inject once, using the FragmentComponentManager that componentManager creates on first use.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all route through that
 * wrapper or manager, so what is created for the fragment resolves dependencies from its
 * component.
 */
package net.weltanex.belotescore.uicompose.activity.camera;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.camera.CameraFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import net.weltanex.belotescore.ui.fragment.camera.ACameraFragment;

public abstract class Hilt_CameraFragment extends ACameraFragment implements GeneratedComponentManager<Object> {

        @Override
        public void onAttach(Context context) {
                super.onAttach(context);
                initContext();
                inject();
        }

        /**
         * Wrapper around the host context, built on the first initContext call and not replaced
         * afterwards.
         */
        private ContextWrapper componentContext;

        /**
         * Cached with the wrapper from FragmentGetContextFix; it decides whether getContext may
         * return the wrapper when the base context is null.
         */
        private boolean contextFixDisabled;

        @Override
        public void onAttach(Activity activity) {
                super.onAttach(activity);
                // Compares the activity found in the existing wrapper with the new one; a first
                // attach passes because the wrapper is still null.
                ContextWrapper wrapper = componentContext;
                Preconditions.checkState(
                        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContext();
                inject();
        }

        private void initContext() {
                if (componentContext == null) {
                        // super.getContext is used here because the getContext override calls
                        // initContext and would recurse.
                        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                        contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
        }

        @Override
        public final Object generatedComponent() {
                return componentManager().generatedComponent();
        }

        @Override
        public Context getContext() {
                // With no base context and the fix enabled, null is returned; otherwise the
                // wrapper is created if needed and returned.
                if (super.getContext() == null && !contextFixDisabled) {
                        return null;
                }
                initContext();
                return componentContext;
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                // Wraps the inherited factory so view models for this fragment can be created
                // through Hilt.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }

        private final Object componentLock = new Object();

        private volatile FragmentComponentManager componentManager;

        // Lazily created with double-checked locking
        public final FragmentComponentManager componentManager() {
                if (componentManager == null) {
                        synchronized (componentLock) {
                                if (componentManager == null) {
                                        componentManager = createComponentManager();
                                }
                        }
                }
                return componentManager;
        }

        protected FragmentComponentManager createComponentManager() {
                // Protected so a subclass can supply its own manager; componentManager calls it at
                // most once.
                return new FragmentComponentManager(this);
        }

        @Override
        public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }

        protected void inject() {
                if (!injected) {
                        // The flag keeps injection to a single call even though both onAttach
                        // overloads reach here.
                        injected = true;
                        ((CameraFragmentInjector) generatedComponent()).injectInto(UnsafeCasts.unsafeCast(this));
                }
        }

        private boolean injected = false;
}
