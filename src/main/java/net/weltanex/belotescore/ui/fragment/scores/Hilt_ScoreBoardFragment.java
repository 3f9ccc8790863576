/*
 * Connects the local score board fragment to Dagger Hilt. On attach it wraps the host context
 * once, then injects the ScoreBoardFragment subclass through the component held by a lazily built
 * FragmentComponentManager. From then on getContext and the cloned layout inflater use that
 * wrapper, and ViewModels come from the factory chosen by DefaultViewModelFactories.
 */
package net.weltanex.belotescore.ui.fragment.scores;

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

import app.view.BoardView;
import scores.ScoreBoardFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ScoreBoardFragment<P extends ScoreBoardView, V extends
        BoardView> extends AScoreBoardFragment<P, V> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  private boolean injected;
  /**
   * Lazily set by componentManager; volatile pairs with the lock so the unlocked null check is
   * reliable across threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Makes injection a one-time step per instance, whichever attach overload triggers it first.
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
    // Guards the single wrapper: attaching again to a different activity than the one it wraps
    // fails here with the message.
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
    // Returns null only when the superclass has no context and injected, the FragmentGetContextFix
    // result, is false; otherwise the wrapper is built if needed and returned.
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
        // Rechecked under componentLock so that only the first racing caller runs
        // createComponentManager.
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
      // The flag is set first, so repeated calls are no-ops. The component is cast to
      // ScoreBoardFragmentInjector and handed this instance as ScoreBoardFragment, which throws if
      // it is another subclass.
      injectedOnce = true;
      ((ScoreBoardFragmentInjector) generatedComponent()).injectScoreBoardFragment((ScoreBoardFragment)
              UnsafeCasts.unsafeCast(this));
    }
  }
}
