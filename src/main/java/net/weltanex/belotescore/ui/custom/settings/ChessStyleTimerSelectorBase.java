package net.weltanex.belotescore.ui.custom.settings;

import android.content.Context;
import android.util.AttributeSet;

import jk.ChessStyleTimerSelectorComponent;

import rf.i_2;

import tf.b_2;
import tf.d_2;

public abstract class ChessStyleTimerSelectorBase extends TimerSelector implements b_2 {

  private i_2 componentManager;
  private boolean injected = false;

  ChessStyleTimerSelectorBase(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Not run in the layout editor. This runs inside the super-constructor chain, so injected
    // subclass fields must not have initializers.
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
    // Flag set first, so a repeated call is a no-op.
    if (!injected) {
      injected = true;
      ((ChessStyleTimerSelectorComponent) M())
          .inject(((ChessStyleTimerSelector) d_2.a(this)));
    }
  }

  @Override
  public final Object M() {
    return componentManager().M();
  }
}
