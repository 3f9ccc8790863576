/*
 * Injects a fragment when it attaches and routes its context, inflater and ViewModel factory
 * through Hilt. Both onAttach overloads first create a context wrapper, then inject once through
 * the component of a lazily built FragmentComponentManager. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater around a wrapper, so views inflated by this fragment
 * reach its component. The wrapper and injected flag persist for the fragment's lifetime, so
 * attaching it to a second activity is refused.
 */
package net.weltanex.belotescore.ui.fragment.aimodeldownload;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import sk.AIModelDownloadFragmentComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AIModelDownloadFragment extends AAIModelDownloadFragment implements
    GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;
  private boolean detachedContextAllowed;

  /**
   * Volatile with the lock below for double-checked creation: threads skip the lock once the
   * manager exists, and at most one manager is created.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach is allowed only to the same activity; a different one fails the check with
    // an IllegalStateException, because the wrapper and injected fields belong to the first.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNecessary();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      // Read once with the wrapper; decides whether getContext may still return the wrapper after
      // the fragment loses its base context.
      detachedContextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((AIModelDownloadFragmentComponent) generatedComponent())
          .inject(((AIModelDownloadFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Normally returns null once detached, as a plain fragment would; if the flag allows it, the
    // earlier wrapper is returned instead.
    if (super.getContext() == null && !detachedContextAllowed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around the inflater, so views inflated by this fragment can
    // reach its component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }
}
