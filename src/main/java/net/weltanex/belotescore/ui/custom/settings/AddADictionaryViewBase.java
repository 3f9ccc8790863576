package net.weltanex.belotescore.ui.custom.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import jk.AddADictionaryViewComponent;

import rf.i_2;

import tf.b_2;
import tf.d_2;

public abstract class AddADictionaryViewBase extends FrameLayout implements b_2 {

  private i_2 componentManager;
  private boolean injected = false;

  AddADictionaryViewBase(Context context,
      AttributeSet attrs, int defStyleAttr) {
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
    // Set first, so injection happens at most once, even if it throws.
    if (!injected) {
      injected = true;
      ((AddADictionaryViewComponent) M())
          .inject(((AddADictionaryView) d_2.a(this)));
    }
  }
}
