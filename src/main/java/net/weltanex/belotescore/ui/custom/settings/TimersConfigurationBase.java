package net.weltanex.belotescore.ui.custom.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import jk.TimersConfigurationComponent;

import rf.i_2;

import tf.b_2;
import tf.d_2;

public abstract class TimersConfigurationBase extends FrameLayout implements b_2 {

  private i_2 componentManager;
  private boolean injected = false;

  TimersConfigurationBase(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Not run in the layout editor, so injected fields are unset in previews. Subclass field
    // initializers run afterwards and would overwrite them.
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
    // Set first, so injection never runs twice for one view.
    if (!injected) {
      injected = true;
      ((TimersConfigurationComponent) M())
          .inject(((TimersConfiguration) d_2.a(this)));
    }
  }
}
