/*
 * Gives the game timer preference dialog Dagger Hilt injection. Each attach overload wraps the
 * host context once, then injects the GameTimerDialogFragmentCompat subclass through the component
 * held by a FragmentComponentManager created at most once. That wrapper is what getContext returns
 * and what the layout inflater is cloned with. ViewModel creation is routed through
 * DefaultViewModelFactories.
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

import settings.GameTimerDialogInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GameTimerDialogFragmentCompat extends
        PreferenceDialogFragmentCompat implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean injected;
   /**
    * Published once; volatile keeps the unlocked null check in componentManager reliable across
    * threads.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock =
           new Object();
   /**
    * Ensures only the first attach triggers injection for this instance.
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

      // Detects reattachment to a different activity, which the once-built wrapper could not
      // follow, and fails with the message.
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
         // Stores whether the FragmentGetContextFix is disabled; getContext returns null with no
         // superclass context only while this is false.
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
            // Rechecking under componentLock makes createComponentManager run a single time even
            // under contention.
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
         // The flag is set before the injector call. The cast to GameTimerDialogFragmentCompat
         // throws at runtime if the instance is another type.
         injectedOnce = true;
         ((GameTimerDialogInjector) generatedComponent()).injectGameTimerDialogFragmentCompat(((GameTimerDialogFragmentCompat)
                 UnsafeCasts.unsafeCast(this)));
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater =
              super.onGetLayoutInflater(savedInstanceState);
      // Inflated views receive a wrapper tied to this dialog rather than only the host context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }
}
