/*
 * Injects a LinearLayoutCompat-based view during construction: the constructor calls
 * injectIfNecessary, which reaches the component through a lazily built ViewComponentManager and
 * injects this view as an AudioAnnouncementsView.
 */
package net.weltanex.belotescore.ui.custom.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import jk.AudioAnnouncementsViewComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AudioAnnouncementsViewBase extends LinearLayoutCompat implements GeneratedComponentManagerHolder {

  private ViewComponentManager componentManager;
  private boolean injected = false;

  AudioAnnouncementsViewBase(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      // Edit-mode rendering skips this call, so injected fields are unset in previews.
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
      // Set before inject so that a second call, even after a failed inject, does nothing.
      injected = true;
      ((AudioAnnouncementsViewComponent) generatedComponent())
          .inject(((AudioAnnouncementsView) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Reached from injectIfNecessary during the constructor, so the manager is usually created
    // here on first use.
    return componentManager().generatedComponent();
  }
}
