/*
 * Supplies dependencies to a frame-layout view as soon as it is built: injectIfNecessary fetches
 * the component through a lazily made ViewComponentManager and injects this view as a
 * PenaltyDropdownCell.
 */
package net.weltanex.belotescore.ui.custom.penaltyspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import gk.PenaltyDropdownCellComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PenaltyDropdownCellBase extends FrameLayout implements GeneratedComponentManagerHolder {

  private ViewComponentManager componentManager;
  private boolean injected = false;

  PenaltyDropdownCellBase(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    // The false argument builds the component from the activity reached through the view's
    // context, not from a fragment; an override runs during construction, before subclass fields
    // are initialized.
    return new ViewComponentManager(this, false);
  }

  protected void injectIfNecessary() {
    // Guards against injecting twice when this method is called again after the constructor.
    if (!injected) {
      injected = true;
      ((PenaltyDropdownCellComponent) generatedComponent())
          .inject(((PenaltyDropdownCell) UnsafeCasts.unsafeCast(this)));
    }
  }
}
