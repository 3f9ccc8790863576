/*
 * Equips a LinearLayoutCompat view with Hilt field injection: outside edit mode the constructor
 * calls injectMembers, which gets the component from a lazily created ViewComponentManager, casts
 * it to PassOrExchangeTilesViewComponent and injects into PassOrExchangeTilesView.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PassOrExchangeTilesViewBase extends LinearLayoutCompat implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    PassOrExchangeTilesViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            injectMembers();
        }
    }

    public final ViewComponentManager getInjector() {
        // Lazily created, so the manager exists only once a component is first requested.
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
            // Raised before injecting, making any later call a no-op so fields are injected once
            // per instance.
            injected = true;
            PassOrExchangeTilesViewComponent component = (PassOrExchangeTilesViewComponent) generatedComponent();
            // Fails with ClassCastException if this is not a PassOrExchangeTilesView.
            PassOrExchangeTilesView view = UnsafeCasts.unsafeCast(this);
            component.injectPassOrExchangeTilesView(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getInjector().generatedComponent();
    }
}
