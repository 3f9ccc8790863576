/*
 * Gives the board type preference dialog Dagger Hilt injection. Each onAttach wraps the host
 * context once and then injects the BoardTypeDialogFragmentCompat subclass. The component for that
 * injection comes from a FragmentComponentManager created at most once under a lock. The wrapper
 * is then served by getContext and used to clone the layout inflater, and ViewModel creation goes
 * through DefaultViewModelFactories.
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

import settings.BoardTypeDialogInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BoardTypeDialogFragmentCompat extends
        PreferenceDialogFragmentCompat implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean injected;
   /**
    * Created on first use in componentManager; volatile lets the unlocked null check see a fully
    * built manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock =
           new Object();
   /**
    * Ensures the dialog is injected once per instance, even if both attach overloads run.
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

      // Passes when no wrapper exists yet or the wrapper's activity is this one; any other host
      // fails, because the wrapper is never rebuilt.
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
         // Stores the FragmentGetContextFix result, which decides whether getContext may still
         // return the wrapper once the superclass context is null.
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
            // Second null check inside the lock keeps two threads from both creating a manager.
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
         // The flag is set before injecting. unsafeCast lets this base pass itself as
         // BoardTypeDialogFragmentCompat, which throws at runtime for any other subclass.
         injectedOnce = true;
         ((BoardTypeDialogInjector) generatedComponent()).injectBoardTypeDialogFragmentCompat(((BoardTypeDialogFragmentCompat)
                 UnsafeCasts.unsafeCast(this)));
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater =
              super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a wrapper bound to this dialog, so inflated views see the
      // dialog's component context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }
}
