/*
 * Connects the rules fragment to Dagger Hilt. Each attach callback first builds one context
 * wrapper in initContext, then injectOnce gets the fragment component from a lazily created
 * FragmentComponentManager and injects the RulesFragment subclass. getContext and
 * onGetLayoutInflater then hand out that wrapper instead of the raw host context. The ViewModel
 * factory is routed through DefaultViewModelFactories. initContext must run before injectOnce in
 * both callbacks.
 */
package net.weltanex.belotescore.ui.fragment.rules;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import net.weltanex.belotescore.base.ASimpleBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import rules.RulesFragmentInjector;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RulesFragment<B extends ViewBinding>
        extends ASimpleBaseFragment<B> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * Holds the FragmentGetContextFix result read when the wrapper is built; while it is false,
    * getContext returns null once the superclass has no context.
    */
   private boolean injected;
   /**
    * Volatile so that a thread reading a non-null manager without the lock also sees it fully
    * built, which componentManager's double-checked locking relies on.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Guards injectOnce so that both attach overloads, or a repeated attach, inject this instance
    * only once.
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

      // componentContext is built only on the first attach, so a later attach to another activity
      // would leave it wrapping the old host; this check fails with the message instead.
      Preconditions.checkState(componentContext == null
                      || FragmentComponentManager.findActivity(
                              componentContext)
                              == activity,
              "onAttach called multiple times with different Context! Hilt Fragments"
                      + " should not be retained.");

      initContext();
      injectOnce();
   }

   private void initContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   public final FragmentComponentManager componentManager() {
      // Unlocked check first, then a recheck under componentLock, so at most one manager is
      // created even when callers race.
      if (componentManager
              == null) {
         synchronized (
                 componentLock) {
            if (componentManager
                    == null) {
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
      return DefaultViewModelFactories.getFragmentFactory(
              this, super.getDefaultViewModelProviderFactory());
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectOnce() {
      if (!injectedOnce) {
         // The flag is set before injecting, so a call that reaches here again during injection
         // does nothing. unsafeCast lets this base pass itself as RulesFragment, and that cast
         // fails at runtime if the instance is not one.
         injectedOnce = true;
         ((RulesFragmentInjector)
                 generatedComponent()).injectRulesFragment(((RulesFragment)
                 UnsafeCasts.unsafeCast(this)));
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater =
              super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the clone get a wrapper tied to this fragment rather than only the
      // host context.
      return layoutInflater.cloneInContext(
              FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }
}
