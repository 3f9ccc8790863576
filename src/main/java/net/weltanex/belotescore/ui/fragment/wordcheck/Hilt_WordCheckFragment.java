/*
 * Base for the word check dialog fragment that wires it into Hilt. On attach it wraps the host
 * context in a component context, then injects this fragment once through the
 * WordCheckFragmentInjector taken from the lazily built FragmentComponentManager. getContext, the
 * layout inflater and the default view model factory are routed through that wrapper or manager,
 * so views and view models see the fragment's component. componentContext and contextFixDisabled
 * are set together once and then shared by getContext, and the injected flag keeps the two
 * onAttach overloads from injecting twice.
 */
package net.weltanex.belotescore.ui.fragment.wordcheck;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import net.weltanex.belotescore.base.ABaseDialogWithHeaderFragment;
import app.view.BoardView;
import wordcheck.WordCheckFragmentInjector;

public abstract class Hilt_WordCheckFragment<DV extends View, V extends BoardView>
        extends ABaseDialogWithHeaderFragment<DV, V>
        implements GeneratedComponentManager<Object> {

        @Override
        public void onAttach(Context context) {
                super.onAttach(context);
                initContext();
                inject();
        }

        /**
         * Set once by initContext and kept afterwards; the Activity overload of onAttach checks
         * that a later attach comes from the same activity.
         */
        private ContextWrapper componentContext;

        /**
         * Set together with componentContext; when false, getContext returns null while the
         * fragment has no base context.
         */
        private boolean contextFixDisabled;

        @Override
        public void onAttach(Activity activity) {
                super.onAttach(activity);
                ContextWrapper wrapper = componentContext;
                // A retained fragment reattached to a different activity would keep a wrapper
                // around the old one, so that case fails here.
                Preconditions.checkState(
                        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initContext();
                inject();
        }

        private void initContext() {
                if (componentContext == null) {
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
                // With the fix enabled (flag false), a detached fragment reports null instead of
                // the stale wrapper.
                if (super.getContext() == null && !contextFixDisabled) {
                        return null;
                }
                initContext();
                return componentContext;
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }

        private final Object componentLock = new Object();

        /**
         * volatile so that the unlocked first read in componentManager sees a fully built manager.
         */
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
                return new FragmentComponentManager(this);
        }

        @Override
        public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // Cloning the inflater with a component wrapper lets views inflated for this
                // fragment reach its component.
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }

        protected void inject() {
                if (!injected) {
                        // The flag is set before the injector call, so a later or reentrant attach
                        // does not inject again.
                        injected = true;
                        ((WordCheckFragmentInjector) generatedComponent()).injectInto(UnsafeCasts.unsafeCast(this));
                }
        }

        private boolean injected = false;
}
