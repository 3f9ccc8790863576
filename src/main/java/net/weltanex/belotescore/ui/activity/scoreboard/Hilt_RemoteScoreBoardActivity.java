/*
 * Base activity that connects RemoteScoreBoardActivity to its activity component. The constructor
 * registers a context-available listener whose inject() call builds the ActivityComponentManager
 * on first use and passes this activity to RemoteScoreBoardInjector. onCreate then links the
 * manager's SavedStateHandleHolder, onDestroy clears it, and view model creation goes through the
 * same component.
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

public abstract class Hilt_RemoteScoreBoardActivity<P extends ScoreBoardState, V extends ScoreBoardView>
        extends AScrabbleScoreBoardActivity<P, V> implements GeneratedComponentManagerHolder {

  // ViewModel
  private SavedStateHandleHolder savedStateHandleHolder;

  // Generated component
  private volatile ActivityComponentManager componentManager;
  /**
   * Lock for the one-time creation in componentManager(); the field is volatile so a thread that
   * skips the lock still sees a fully built manager.
   */
  private final Object componentManagerLock = new Object();

  // Injection state
  private boolean injected = false;

  Hilt_RemoteScoreBoardActivity() {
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

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives this activity's default creation extras; a valid one keeps
      // what it already has.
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
      // The second null test inside the lock stops two threads that both saw null outside it from
      // building two managers.
      synchronized (componentManagerLock) {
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
      // Set before the injector call so a repeated context-available callback does nothing.
      injected = true;
      RemoteScoreBoardInjector rootComponent = ((RemoteScoreBoardInjector) (generatedComponent()));
      RemoteScoreBoardActivity unsafeActivity = UnsafeCasts.unsafeCast(this);

      rootComponent.injectRemoteScoreBoardActivity(unsafeActivity);
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, during which androidx dispatches the context-available listener,
    // so fields are already injected here.
    injectIfNeeded();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManagerHolder, since injectIfNeeded
    // then skips the assignment.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }

  }
}
