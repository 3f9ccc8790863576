/*
 * Base activity that connects ScoreBoardActivity to its activity component. A context-available
 * listener registered in the constructor triggers inject(), which resolves the lazily built
 * ActivityComponentManager and hands this activity to ScoreBoardActivityInjector. onCreate links
 * the manager's SavedStateHandleHolder and onDestroy clears it, while the default view model
 * factory is routed through the same component.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ScoreBoardActivity<P extends ScoreBoardState, V extends ScoreBoardView>
        extends AScrabbleScoreBoardActivity<P, V> implements GeneratedComponentManagerHolder {

  // ViewModel
  private SavedStateHandleHolder savedStateHandleHolder;

  // Generated component
  private volatile ActivityComponentManager componentManager;
  /**
   * Lock for the one-time creation in componentManager(); the field it guards is volatile so a
   * thread that skips the lock still sees a fully built manager.
   */
  private final Object componentManagerLock = new Object();

  // Injection state
  private boolean injected = false;

  Hilt_ScoreBoardActivity() {
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Skipped unless the application is a GeneratedComponentManagerHolder. savedStateHandleHolder
   * then stays null, which onDestroy tolerates.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }

  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null test inside the lock stops two threads that both saw null outside it
        // from building two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link ActivityComponentManager}; {@link #componentManager()} calls it once and
   * keeps the result.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }


  protected void inject() {
    if (!injected) {
      // Set before injecting so a repeated context-available callback returns without injecting
      // twice.
      injected = true;
      // Throws ClassCastException if the component does not implement ScoreBoardActivityInjector.
      ScoreBoardActivityInjector rootComponent = ((ScoreBoardActivityInjector) (generatedComponent()));
      ScoreBoardActivity unsafeActivity = UnsafeCasts.unsafeCast(this);

      rootComponent.injectScoreBoardActivity(unsafeActivity);
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory rather than replacing it; DefaultViewModelFactories receives it
    // together with this activity.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, during which androidx dispatches the context-available listener,
    // so injection has already happened here.
    injectIfNeeded();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }

  }
}
