package net.weltanex.belotescore.ui.activity.scoreboard;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentHolder;
import components.UnsafeCasts;
import context.ContextListener;
import managers.ComponentManager;
import managers.SavedStateHandleHolder;
import viewmodel.DefaultViewModelFactories;

public abstract class Hilt_RemoteScoreBoardActivity<P extends ScoreBoardState, V extends ScoreBoardView>
        extends AScrabbleScoreBoardActivity<P, V> implements GeneratedComponentHolder {

  // ViewModel
  private SavedStateHandleHolder savedStateHandleHolder;

  // Generated component
  private volatile ComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  // Injection state
  private boolean injected = false;

  /**
   * Registering in the constructor makes inject() run from the context-available callback, before
   * any later code reads the injected fields.
   */
  Hilt_RemoteScoreBoardActivity() {
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(new ContextListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Only runs when the application holds a generated component. Otherwise savedStateHandleHolder
   * stays null, which is why onDestroy checks it.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentHolder) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isActive()) {
        savedStateHandleHolder.initialize(getDefaultViewModelCreationExtras());
      }
    }

  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking. The volatile field lets other threads see a fully built manager, and
   * the private lock keeps outside code from contending.
   */
  public final ComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link ComponentManager}; {@link #componentManager()} calls it once and keeps the
   * result.
   */
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }


  protected void inject() {
    // The flag stops a second callback from injecting twice. It is set before injecting, so a
    // throwing injection is not retried.
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the generated component does not implement
      // RemoteScoreBoardInjector.
      RemoteScoreBoardInjector rootComponent = ((RemoteScoreBoardInjector) (generatedComponent()));
      RemoteScoreBoardActivity unsafeActivity = UnsafeCasts.cast(this);

      rootComponent.injectRemoteScoreBoardActivity(unsafeActivity);
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory instead of replacing it, so that factory is still passed along.
    return DefaultViewModelFactories.createFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.release();
    }

  }
}
