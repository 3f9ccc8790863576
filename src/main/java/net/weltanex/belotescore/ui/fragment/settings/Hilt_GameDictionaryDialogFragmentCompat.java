/*
 * Gives the game dictionary preference dialog Dagger Hilt injection. On attach it builds a single
 * context wrapper, then injects the GameDictionaryDialogFragmentCompat subclass via the component
 * of a lazily created FragmentComponentManager. Afterwards getContext returns that wrapper, the
 * layout inflater is cloned with one, and ViewModels come from the DefaultViewModelFactories
 * factory. The wrapper must exist before injection runs.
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

import settings.GameDictionaryDialogInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GameDictionaryDialogFragmentCompat extends
        PreferenceDialogFragmentCompat implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean injected;
   /**
    * Volatile so that the manager, once created under componentLock, is seen fully built by the
    * lock-free read.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock =
           new Object();
   /**
    * Makes injection idempotent per instance across the two attach overloads.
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

      // Holds only if there is no wrapper yet or it wraps this same activity; otherwise attaching
      // fails, since the wrapper is kept for the instance's life.
      Preconditions.checkState(componentContext
              == null || FragmentComponentManager.findActivity(
              componentContext) == activity, "onAttach called multiple times with different Context!"
                      + " Hilt Fragments should not be retained.");

      initContext();
      injectOnce();
   }

   private void initContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
                 this);
         // This flag decides whether getContext may still return the wrapper after the superclass
         // context becomes null.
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
            // The lock and recheck keep racing first calls from creating two managers.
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
         // The flag is set first, then this base is handed to the injector cast as
         // GameDictionaryDialogFragmentCompat, which fails for any other subclass.
         injectedOnce = true;
         ((GameDictionaryDialogInjector) generatedComponent()).injectGameDictionaryDialogFragmentCompat(((GameDictionaryDialogFragmentCompat)
                 UnsafeCasts.unsafeCast(this)));
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater =
              super.onGetLayoutInflater(savedInstanceState);
      // The clone inflates views with a wrapper bound to this dialog instead of only the host
      // context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }
}
