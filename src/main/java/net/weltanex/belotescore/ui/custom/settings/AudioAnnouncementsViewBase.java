package net.weltanex.belotescore.ui.custom.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import jk.AudioAnnouncementsViewComponent;

import rf.i_2;

import tf.b_2;
import tf.d_2;

public abstract class AudioAnnouncementsViewBase extends LinearLayoutCompat implements b_2 {

  private i_2 componentManager;
  private boolean injected = false;

  AudioAnnouncementsViewBase(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Skipped in the layout editor, where injected fields stay unset. Injected subclass fields
    // need no initializers, which would run later and overwrite them.
    if (!isInEditMode()) {
      injectIfNecessary();
    }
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
    // Set before injecting, so this never runs twice for one view.
    if (!injected) {
      injected = true;
      ((AudioAnnouncementsViewComponent) M())
          .inject(((AudioAnnouncementsView) d_2.a(this)));
    }
  }

  @Override
  public final Object M() {
    return componentManager().M();
  }
}
