/*
 * Injects a frame-layout view during construction by pulling a component from a lazily created
 * ViewComponentManager and passing this view, cast to PenaltyCell, to its inject method.
 */
package net.weltanex.belotescore.ui.custom.penaltyspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import gk.PenaltyCellComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PenaltyCellBase extends FrameLayout implements GeneratedComponentManagerHolder {

  private ViewComponentManager componentManager;
  private boolean injected = false;

  PenaltyCellBase(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection runs inside the super-constructor chain, so fields are filled before the
    // subclass's own field initializers and constructor body run.
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    // Built on first use and then kept, so every later call shares the same manager.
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
      ((PenaltyCellComponent) generatedComponent()).inject(((PenaltyCell) UnsafeCasts.unsafeCast(this)));
    }
  }
}
