package net.weltanex.belotescore.ui.custom.settings;

import android.content.Context;
import android.util.AttributeSet;

import jk.PerTurnTimerSelectorComponent;

import rf.i_2;

import tf.b_2;
import tf.d_2;

public abstract class PerTurnTimerSelectorBase extends TimerSelector implements b_2 {

  private i_2 componentManager;
  private boolean injected = false;

  PerTurnTimerSelectorBase(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Skipped in the layout editor. Injected subclass fields must not have initializers, since
    // those run after this call.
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
    // Flag set before injecting, so later calls do nothing.
    if (!injected) {
      injected = true;
      ((PerTurnTimerSelectorComponent) M())
          .inject(((PerTurnTimerSelector) d_2.a(this)));
    }
  }

  @Override
  public final Object M() {
    return componentManager().M();
  }
}
