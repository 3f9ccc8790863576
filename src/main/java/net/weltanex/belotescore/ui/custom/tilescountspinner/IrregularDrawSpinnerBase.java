package net.weltanex.belotescore.ui.custom.tilescountspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import adapters.IrregularDrawSpinnerComponent;

import rf.i_2;

import tf.b_2;
import tf.d_2;

public abstract class IrregularDrawSpinnerBase extends AppCompatSpinner implements
    b_2 {

  private i_2 componentManager;
  private boolean injected = false;

  IrregularDrawSpinnerBase(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Not injected in the layout editor. Subclass field initializers run after this
    // super-constructor call and would replace injected values.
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
    // Flag set first, so injection runs at most once, even if it throws.
    if (!injected) {
      injected = true;
      ((IrregularDrawSpinnerComponent) M())
          .inject(((IrregularDrawSpinner) d_2.a(this)));
    }
  }
}
