/*
 * Gives the default input mode preference dialog Dagger Hilt injection. Attaching first wraps the
 * host context once, then injects the DefaultInputModeDialogFragmentCompat subclass using the
 * component from a FragmentComponentManager that is built lazily and at most once. The same
 * wrapper is returned by getContext and used to clone the layout inflater. The ViewModel factory
 * is delegated to DefaultViewModelFactories.
 */
package net.weltanex.belotescore.ui.fragment.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceDialogFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import settings.DefaultInputModeDialogInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DefaultInputModeDialogFragmentCompat
        extends PreferenceDialogFragmentCompat implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean injected;
   /**
    * Null until componentManager first runs; volatile makes the double-checked locking there hold
    * across threads.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock =
           new Object();
   /**
    * Stops a second attach callback from injecting the same instance again.
    */
   private boolean injectedOnce = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initContext();
      injectOnce();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);

      // The wrapper belongs to the first activity seen, so attaching under a different one fails
      // here rather than silently using the old context.
      Preconditions.checkState(componentContext ==
                      null || FragmentComponentManager
                      .findActivity(componentContext) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments"
                      + " should not be retained.");

      initContext();
      injectOnce();
   }

   private void initContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
                 this);
         // The FragmentGetContextFix result is read once, together with the wrapper, and not
         // updated on later attaches.
         injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   public final FragmentComponentManager componentManager() {
      if (componentManager == null) {
         synchronized (componentLock)
                 {
            // Inside the lock, only a caller that still sees null creates the manager.
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   @Override
   public Context getContext() {
      if (super.getContext() == null && !injected) {
         return null;
      }
      initContext();
      return componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this,
              super.getDefaultViewModelProviderFactory());
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectOnce() {
      if (!injectedOnce) {
         // The flag flips before injection. The instance is then cast to
         // DefaultInputModeDialogFragmentCompat, which throws if it is some other subclass.
         injectedOnce = true;
         ((DefaultInputModeDialogInjector) generatedComponent()).injectDefaultInputModeDialogFragmentCompat(((DefaultInputModeDialogFragmentCompat)
                 UnsafeCasts.unsafeCast(this)));
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater =
              super.onGetLayoutInflater(savedInstanceState);
      // Cloning with a wrapper tied to this dialog gives inflated views the dialog's component
      // context.
      return layoutInflater.cloneInContext(
              FragmentComponentManager.createContextWrapper(layoutInflater,
                      this));
   }
}
