/*
 * Adds Hilt field injection to an AppCompatSpinner: the constructor calls injectMembers, which
 * obtains the view component through a lazily built ViewComponentManager, casts it to
 * ScrabbleLanguageValuesSpinnerComponent and injects into ScrabbleLanguageValuesSpinner.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ScrabbleLanguageValuesSpinnerBase extends AppCompatSpinner implements GeneratedComponentManager<Object> {
    private boolean injected;
    private ViewComponentManager injector;
    ScrabbleLanguageValuesSpinnerBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // AppCompatSpinner's constructor finishes first, so any overridden methods it calls run
        // before injection and see unset fields.
        if (!isInEditMode()) {
            injectMembers();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getInjector().generatedComponent();
    }

    public final ViewComponentManager getInjector() {
        if (injector == null) {
            injector = createInjector();
        }
        return injector;
    }

    protected ViewComponentManager createInjector() {
        // false means no fragment bindings, so the component comes from the hosting activity.
        return new ViewComponentManager(this, false);
    }

    protected void injectMembers() {
        // Only the first call injects; later ones return at once.
        if (!injected) {
            injected = true;
            ScrabbleLanguageValuesSpinnerComponent component = (ScrabbleLanguageValuesSpinnerComponent) generatedComponent();
            ScrabbleLanguageValuesSpinner view = UnsafeCasts.unsafeCast(this);
            component.injectScrabbleLanguageValuesSpinner(view);
        }
    }
}
