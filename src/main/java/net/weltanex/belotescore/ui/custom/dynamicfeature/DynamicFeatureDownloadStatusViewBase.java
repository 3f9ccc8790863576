/*
 * Gives this frame-layout view its dependencies while it is constructed: the constructor asks for
 * injection, which lazily builds a ViewComponentManager, takes its component and calls inject with
 * this view cast to DynamicFeatureDownloadStatusView.
 */
package net.weltanex.belotescore.ui.custom.dynamicfeature;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ak.DynamicFeatureDownloadStatusViewComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DynamicFeatureDownloadStatusViewBase extends FrameLayout implements GeneratedComponentManagerHolder {

  private ViewComponentManager componentManager;
  private boolean injected = false;

  DynamicFeatureDownloadStatusViewBase(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Layout-editor previews skip injection, so every injected field stays unset there.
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
    return new ViewComponentManager(this, false);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is raised before inject runs, so a repeat call never injects twice, and a call
      // that throws is not retried.
      injected = true;
      ((DynamicFeatureDownloadStatusViewComponent) generatedComponent())
          .inject(((DynamicFeatureDownloadStatusView) UnsafeCasts.unsafeCast(this)));
    }
  }
}
