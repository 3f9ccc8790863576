/*
 * Connects the score preference fragment to Dagger Hilt. On attach it creates the context wrapper
 * once, then injects the ScorePreferenceFragment subclass using the component from a lazily built
 * FragmentComponentManager. The wrapper is then returned by getContext and used for the cloned
 * layout inflater, and the ViewModel factory goes through DefaultViewModelFactories.
 */
package net.weltanex.belotescore.ui.fragment.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import settings.ScorePreferenceInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ScorePreferenceFragment
        extends AbstractScorePreferenceFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  private boolean injected;
  /**
   * Volatile so that other threads see a manager only once it is completely constructed.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Limits injection to the first attach of this instance, whichever overload arrives first.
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
    // The wrapper is tied to the first activity and never rebuilt, so an attach under another
    // activity fails here.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext)
            == activity, "onAttach called multiple times with different Context! Hilt" +
            " Fragments should not be retained.");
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

  @Override
  public Context getContext() {
    // Yields null when the superclass has no context and the FragmentGetContextFix result left
    // injected false.
    if (super.getContext() == null && !injected) return null;
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater,
            this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check under componentLock lets only one racing caller create the
        // manager.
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

  protected void injectOnce() {
    if (!injectedOnce) {
      // The flag is set before injecting. unsafeCast passes this base as ScorePreferenceFragment,
      // and the cast throws for any other subclass.
      injectedOnce = true;
      ((ScorePreferenceInjector) generatedComponent()).injectScorePreferenceFragment((ScorePreferenceFragment)
              UnsafeCasts.unsafeCast(this));
    }
  }
}
