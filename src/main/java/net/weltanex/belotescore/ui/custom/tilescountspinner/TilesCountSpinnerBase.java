package net.weltanex.belotescore.ui.custom.tilescountspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import adapters.TilesCountSpinnerComponent;

import rf.i_2;

import tf.b_2;
import tf.d_2;

public abstract class TilesCountSpinnerBase extends AppCompatSpinner implements b_2 {

  private i_2 componentManager;
  private boolean injected = false;

  TilesCountSpinnerBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Skipped in the layout editor. Injected subclass fields must not have initializers, because
    // those run after this call.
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
    // Set before the call, so later calls never inject again.
    if (!injected) {
      injected = true;
      ((TilesCountSpinnerComponent) M())
          .inject(((TilesCountSpinner) d_2.a(this)));
    }
  }
}
