package net.weltanex.belotescore.ui.custom.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import jk.DefaultInputModeSelectorComponent;

import rf.i_2;

import tf.b_2;
import tf.d_2;

public abstract class DefaultInputModeSelectorBase extends LinearLayoutCompat implements b_2 {

  private i_2 componentManager;
  private boolean injected = false;

  DefaultInputModeSelectorBase(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Skipped in the layout editor, where injected fields stay unset. Injected subclass fields
    // must have no initializers, since those run after this.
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
    // Set before the inject call, so injection happens at most once.
    if (!injected) {
      injected = true;
      ((DefaultInputModeSelectorComponent) M())
          .inject(((DefaultInputModeSelector) d_2.a(this)));
    }
  }

  @Override
  public final Object M() {
    return componentManager().M();
  }
}
