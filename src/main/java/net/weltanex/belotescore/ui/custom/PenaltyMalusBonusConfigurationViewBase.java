/*
 * Gives a LinearLayoutCompat view Hilt field injection: the constructor runs injectMembers unless
 * in the layout editor, and that method casts the view component from generatedComponent to
 * PenaltyMalusBonusConfigurationViewComponent and injects into PenaltyMalusBonusConfigurationView.
 * The component manager is built lazily by getInjector.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PenaltyMalusBonusConfigurationViewBase extends LinearLayoutCompat implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    PenaltyMalusBonusConfigurationViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Subclass field initializers run after this call, so an injected field with an
        // initializer would be reset.
        if (!isInEditMode()) {
            injectMembers();
        }
    }

    public final ViewComponentManager getInjector() {
        if (injector == null) {
            injector = createInjector();
        }
        return injector;
    }

    protected ViewComponentManager createInjector() {
        // false means no fragment bindings, so the hosting activity supplies the component.
        return new ViewComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            PenaltyMalusBonusConfigurationViewComponent component = (PenaltyMalusBonusConfigurationViewComponent) generatedComponent();
            PenaltyMalusBonusConfigurationView view = UnsafeCasts.unsafeCast(this);
            component.injectPenaltyMalusBonusConfigurationView(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getInjector().generatedComponent();
    }
}
