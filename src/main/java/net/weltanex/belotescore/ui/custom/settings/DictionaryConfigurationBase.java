/*
 * Gives a frame-layout configuration view its dependencies at construction: unless in edit mode,
 * it gets the component from a lazily built ViewComponentManager and injects itself as a
 * DictionaryConfiguration.
 */
package net.weltanex.belotescore.ui.custom.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import jk.DictionaryConfigurationComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DictionaryConfigurationBase extends FrameLayout implements GeneratedComponentManagerHolder {

  private ViewComponentManager componentManager;
  private boolean injected = false;

  DictionaryConfigurationBase(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Previews in the layout editor bypass injection, leaving dependent fields empty.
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
    // The false flag takes the component from the activity behind the view's context rather than a
    // fragment; subclasses may override to supply another manager.
    return new ViewComponentManager(this, false);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((DictionaryConfigurationComponent) generatedComponent())
          .inject(((DictionaryConfiguration) UnsafeCasts.unsafeCast(this)));
    }
  }
}
