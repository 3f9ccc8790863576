/*
 * Injects a TimerSelector subclass once TimerSelector's constructor has run, using the component
 * of a lazily created ViewComponentManager and casting this view to PerTurnTimerSelector.
 */
package net.weltanex.belotescore.ui.custom.settings;

import android.content.Context;
import android.util.AttributeSet;

import jk.PerTurnTimerSelectorComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PerTurnTimerSelectorBase extends TimerSelector implements GeneratedComponentManagerHolder {

  private ViewComponentManager componentManager;
  private boolean injected = false;

  PerTurnTimerSelectorBase(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Outside the layout editor, injection happens here, after TimerSelector is fully constructed
    // but before the subclass's own constructor body.
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  public final ViewComponentManager componentManager() {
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
      ((PerTurnTimerSelectorComponent) generatedComponent())
          .inject(((PerTurnTimerSelector) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Any call creates the manager if it does not exist yet.
    return componentManager().generatedComponent();
  }
}
