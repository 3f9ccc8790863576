/*
 * Adds dependency injection on top of TimerSelector: after TimerSelector's constructor finishes,
 * this constructor injects the view through the component of a lazily made ViewComponentManager,
 * casting it to ChessStyleTimerSelector.
 */
package net.weltanex.belotescore.ui.custom.settings;

import android.content.Context;
import android.util.AttributeSet;

import jk.ChessStyleTimerSelectorComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ChessStyleTimerSelectorBase extends TimerSelector implements GeneratedComponentManagerHolder {

  private ViewComponentManager componentManager;
  private boolean injected = false;

  ChessStyleTimerSelectorBase(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection follows super(), so any code TimerSelector runs while it is being constructed sees
    // no injected fields yet.
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  public final ViewComponentManager componentManager() {
    // Lazy creation means the manager exists only once injection or generatedComponent asks for
    // it.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((ChessStyleTimerSelectorComponent) generatedComponent())
          .inject(((ChessStyleTimerSelector) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
