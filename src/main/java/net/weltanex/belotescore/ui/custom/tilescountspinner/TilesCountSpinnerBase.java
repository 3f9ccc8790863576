/*
 * Injects an AppCompatSpinner subclass while it is constructed, taking the component from a lazily
 * made ViewComponentManager and calling inject with this view cast to TilesCountSpinner.
 */
package net.weltanex.belotescore.ui.custom.tilescountspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import adapters.TilesCountSpinnerComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TilesCountSpinnerBase extends AppCompatSpinner implements GeneratedComponentManagerHolder {

  private ViewComponentManager componentManager;
  private boolean injected = false;

  TilesCountSpinnerBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      // Layout-editor previews skip this, so injected fields are unset there.
      injectIfNecessary();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    // The manager is built on first use and then reused.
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
      ((TilesCountSpinnerComponent) generatedComponent())
          .inject(((TilesCountSpinner) UnsafeCasts.unsafeCast(this)));
    }
  }
}
