/*
 * Injects a LinearLayoutCompat-based cell during construction, reaching the component through a
 * lazily built ViewComponentManager and injecting this view as an IrregularDrawCell.
 */
package net.weltanex.belotescore.ui.custom.tilescountspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import adapters.IrregularDrawCellComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class IrregularDrawCellBase extends LinearLayoutCompat implements GeneratedComponentManagerHolder {

  private ViewComponentManager componentManager;
  private boolean injected = false;

  IrregularDrawCellBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      // Runs after the layout's own constructor, so injected fields exist before the subclass's
      // constructor body runs, except in the layout editor.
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
    // With false, the component comes from the activity reached through the view's context, not
    // from a fragment.
    return new ViewComponentManager(this, false);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((IrregularDrawCellComponent) generatedComponent())
          .inject(((IrregularDrawCell) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
