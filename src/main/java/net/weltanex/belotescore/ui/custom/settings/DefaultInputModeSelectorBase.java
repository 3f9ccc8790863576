/*
 * Injects a LinearLayoutCompat-based selector while it is built, taking the component from a
 * lazily created ViewComponentManager and passing this view, cast to DefaultInputModeSelector, to
 * inject.
 */
package net.weltanex.belotescore.ui.custom.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import jk.DefaultInputModeSelectorComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DefaultInputModeSelectorBase extends LinearLayoutCompat implements GeneratedComponentManagerHolder {

  private ViewComponentManager componentManager;
  private boolean injected = false;

  DefaultInputModeSelectorBase(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  public final ViewComponentManager componentManager() {
    // Created once on demand and reused for every later call.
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
      // The flag makes injection happen at most once per view, whatever calls this method again.
      injected = true;
      ((DefaultInputModeSelectorComponent) generatedComponent())
          .inject(((DefaultInputModeSelector) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
