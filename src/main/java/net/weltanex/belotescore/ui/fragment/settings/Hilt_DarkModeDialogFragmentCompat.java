/*
 * Gives the dark mode preference dialog Dagger Hilt injection. onAttach builds a context wrapper
 * once, then injectOnce takes the component from a lazily created FragmentComponentManager and
 * injects the DarkModeDialogFragmentCompat subclass. getContext and the cloned layout inflater
 * expose that wrapper afterwards, and ViewModels use the factory picked by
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

import settings.DarkModeDialogInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DarkModeDialogFragmentCompat extends
        PreferenceDialogFragmentCompat implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean injected;
   /**
    * Written once under componentLock; volatile makes the unlocked read in componentManager see
    * the finished object.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock =
           new Object();
   /**
    * One-shot flag: the first attach injects, and every later call to injectOnce does nothing.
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

      // Because initContext never replaces an existing wrapper, attaching to a second activity
      // would leave it stale, so this fails with the message instead.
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
         // When the FragmentGetContextFix check returns false, getContext returns null whenever
         // the superclass context is null.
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
            // Recheck under the lock so that concurrent first calls build only one manager.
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
         // The flag is set ahead of the injection call. The cast to DarkModeDialogFragmentCompat
         // succeeds only if the instance really is that subclass.
         injectedOnce = true;
         ((DarkModeDialogInjector) generatedComponent()).injectDarkModeDialogFragmentCompat(((DarkModeDialogFragmentCompat)
                 UnsafeCasts.unsafeCast(this)));
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater =
              super.onGetLayoutInflater(savedInstanceState);
      // Views inflated here get the fragment-bound wrapper, not just the host context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(
              layoutInflater, this));
   }
}
