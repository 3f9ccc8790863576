/*
 * Connects the remote score board fragment to Dagger Hilt. Attaching builds a context wrapper
 * once, then injectOnce gets the fragment component from a lazily created FragmentComponentManager
 * and injects the RemoteScoreBoardFragment subclass. After that, getContext returns the wrapper
 * and the layout inflater is cloned with one. The type parameters are only passed on to
 * AScoreBoardFragment.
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
import scores.RemoteScoreBoardFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RemoteScoreBoardFragment<P extends ScoreBoardView,
        V extends BoardView> extends AScoreBoardFragment<P, V> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  private boolean injected;
  /**
   * Read without the lock on the fast path; volatile makes a published manager fully visible to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Kept per instance so that injection runs at most once, even when both onAttach overloads run.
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
    // The wrapper is created only on first attach, so reattaching to a different activity would
    // keep it bound to the old one; the check fails fast instead.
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
    // With no superclass context, callers get null unless the FragmentGetContextFix flag set
    // injected to true.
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
    // Double-checked locking: the recheck under componentLock stops two racing callers from each
    // creating a manager.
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

  protected void injectOnce() {
    if (!injectedOnce) {
      // The flag is set before injecting. unsafeCast then passes this base as
      // RemoteScoreBoardFragment, a cast that throws at runtime for any other subclass.
      injectedOnce = true;
      ((RemoteScoreBoardFragmentInjector) generatedComponent()).injectRemoteScoreBoardFragment((RemoteScoreBoardFragment)
              UnsafeCasts.unsafeCast(this));
    }
  }
}
