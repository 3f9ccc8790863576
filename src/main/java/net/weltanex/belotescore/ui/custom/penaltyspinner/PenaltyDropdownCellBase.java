package net.weltanex.belotescore.ui.custom.penaltyspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import gk.PenaltyDropdownCellComponent;

import rf.i_2;

import tf.b_2;
import tf.d_2;

public abstract class PenaltyDropdownCellBase extends FrameLayout implements b_2 {

  private i_2 componentManager;
  private boolean injected = false;

  PenaltyDropdownCellBase(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Skipped in the layout editor. Injected subclass fields must not have initializers, since
    // those run after this super-constructor call.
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
    // Set before the call, so a repeated or failed call never injects again.
    if (!injected) {
      injected = true;
      ((PenaltyDropdownCellComponent) M())
          .inject(((PenaltyDropdownCell) d_2.a(this)));
    }
  }
}
