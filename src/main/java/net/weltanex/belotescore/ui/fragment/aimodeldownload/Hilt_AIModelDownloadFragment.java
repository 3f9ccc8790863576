package net.weltanex.belotescore.ui.fragment.aimodeldownload;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.flags.a_2;

import rf.g_2;

import sk.AIModelDownloadFragmentComponent;

import tf.b_2;
import tf.c_2;
import tf.d_2;

public abstract class Hilt_AIModelDownloadFragment extends AAIModelDownloadFragment implements
    b_2 {

  private ContextWrapper contextWrapper;
  private boolean detachedContextAllowed;

  /**
   * Volatile together with the lock gives double-checked creation: at most one manager per
   * fragment, built on first use.
   */
  private volatile g_2 componentManager;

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
    // The wrapper is built once and never rebuilt, so any later attach must pass this check
    // against the stored one.
    c_2.d(wrapper == null || g_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Both onAttach overloads can run for a single attach. The injected flag keeps injection to
    // one run.
    injectIfNecessary();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          g_2.b(super.getContext(), /*fragment=*/ this);
      // Read only once, from the context of the first attach.
      detachedContextAllowed = a_2.a(super.getContext());
    }
  }

  public final g_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((AIModelDownloadFragmentComponent) M())
          .inject(((AIModelDownloadFragment) d_2.a(this)));
    }
  }

  @Override
  public final Object M() {
    return componentManager().M();
  }

  @Override
  public Context getContext() {
    // When detached contexts are allowed, the wrapper already exists, so ensureContextWrapper does
    // nothing here.
    if (super.getContext() == null && !detachedContextAllowed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qf.a_2.b(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        g_2.c(inflater, /*fragment=*/ this));
  }
}
