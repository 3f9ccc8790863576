package net.weltanex.belotescore.ui.custom.dynamicfeature;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ak.DynamicFeatureDownloadStatusViewComponent;

import rf.i_2;

import tf.b_2;
import tf.d_2;

public abstract class DynamicFeatureDownloadStatusViewBase extends FrameLayout implements b_2 {

  private i_2 componentManager;
  private boolean injected = false;

  DynamicFeatureDownloadStatusViewBase(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Skipped in the layout editor, where injected fields stay unset. Injected subclass fields
    // must have no initializers, since those run after this call.
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  @Override
  public final Object M() {
    return componentManager().M();
  }

  public final i_2 componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected i_2 createComponentManager() {
    return new i_2(this, false);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set first, so injection runs at most once per view.
      injected = true;
      ((DynamicFeatureDownloadStatusViewComponent) M())
          .inject(((DynamicFeatureDownloadStatusView) d_2.a(this)));
    }
  }
}
