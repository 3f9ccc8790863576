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

public abstract class Hilt_ScoreBoardActivity<P extends ScoreBoardState, V extends ScoreBoardView>
        extends AScrabbleScoreBoardActivity<P, V> implements GeneratedComponentHolder {

  // ViewModel
  private SavedStateHandleHolder savedStateHandleHolder;

  // Generated component
  private volatile ComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  // Injection state
  private boolean injected = false;

  /**
   * The constructor registers the listener, so inject() runs as soon as a context is available,
   * ahead of later field use.
   */
  Hilt_ScoreBoardActivity() {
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
   * Skipped unless the application is a GeneratedComponentHolder. savedStateHandleHolder then
   * stays null, which onDestroy tolerates.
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
   * Double-checked locking. Volatile publication plus a private lock make createComponentManager()
   * run once, even across threads.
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
    // Guards against repeated callbacks. The flag flips first, so a failed injection is never
    // attempted again.
    if (!injected) {
      injected = true;
      // Fails with ClassCastException unless the component implements ScoreBoardActivityInjector.
      ScoreBoardActivityInjector rootComponent = ((ScoreBoardActivityInjector) (generatedComponent()));
      ScoreBoardActivity unsafeActivity = UnsafeCasts.cast(this);

      rootComponent.injectScoreBoardActivity(unsafeActivity);
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the fallback it wraps.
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
