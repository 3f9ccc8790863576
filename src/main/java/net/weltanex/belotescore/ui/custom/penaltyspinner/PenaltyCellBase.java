package net.weltanex.belotescore.ui.custom.penaltyspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import gk.PenaltyCellComponent;

import rf.i_2;

import tf.b_2;
import tf.d_2;

public abstract class PenaltyCellBase extends FrameLayout implements b_2 {

  private i_2 componentManager;
  private boolean injected = false;

  PenaltyCellBase(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Not run in the layout editor, so injected fields are unset in previews. Subclass field
    // initializers run after this and would overwrite injected values.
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
    // Flag set before injecting, so injection never repeats.
    if (!injected) {
      injected = true;
      ((PenaltyCellComponent) M()).inject(((PenaltyCell) d_2.a(this)));
    }
  }
}
