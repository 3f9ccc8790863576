/*
 * Supplies a frame-layout timers view with dependencies at construction by fetching a component
 * from a lazily made ViewComponentManager and calling inject with this view cast to
 * TimersConfiguration.
 */
package net.weltanex.belotescore.ui.custom.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import jk.TimersConfigurationComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TimersConfigurationBase extends FrameLayout implements GeneratedComponentManagerHolder {

  private ViewComponentManager componentManager;
  private boolean injected = false;

  TimersConfigurationBase(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      // Skipped in edit mode, so previews run without injected fields.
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
    return new ViewComponentManager(this, false);
  }

  protected void injectIfNecessary() {
    // Raised first, so injection happens at most once and is not retried after an exception.
    if (!injected) {
      injected = true;
      ((TimersConfigurationComponent) generatedComponent())
          .inject(((TimersConfiguration) UnsafeCasts.unsafeCast(this)));
    }
  }
}
