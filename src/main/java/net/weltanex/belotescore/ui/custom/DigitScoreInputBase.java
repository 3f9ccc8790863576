/*
 * Gives a FrameLayout view Hilt field injection: construction triggers injectMembers once, which
 * asks getInjector for the view component, casts it to DigitScoreInputComponent and injects into
 * the DigitScoreInput subclass.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DigitScoreInputBase extends FrameLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    DigitScoreInputBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Runs before the subclass's field initializers, so an injected field given an initializer
        // in DigitScoreInput would be overwritten after injection.
        if (!isInEditMode()) {
            injectMembers();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getInjector().generatedComponent();
    }

    public final ViewComponentManager getInjector() {
        // Built on first use; later calls reuse the same manager.
        if (injector == null) {
            injector = createInjector();
        }
        return injector;
    }

    protected ViewComponentManager createInjector() {
        return new ViewComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            DigitScoreInputComponent component = (DigitScoreInputComponent) generatedComponent();
            DigitScoreInput view = UnsafeCasts.unsafeCast(this);
            component.injectDigitScoreInput(view);
        }
    }
}
