/*
 * Makes a LinearLayoutCompat view injectable by Hilt: the constructor invokes injectMembers, which
 * obtains the view component from a lazily created ViewComponentManager and injects into the
 * RemainingTilesView subclass through RemainingTilesViewComponent.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RemainingTilesViewBase extends LinearLayoutCompat implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    RemainingTilesViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            // Runs before the subclass constructor body, so RemainingTilesView can use injected
            // fields there; edit-mode previews skip it.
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
        // false means no fragment bindings are needed.
        return new ViewComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            RemainingTilesViewComponent component = (RemainingTilesViewComponent) generatedComponent();
            // Unchecked cast; a ClassCastException follows if the instance is not a
            // RemainingTilesView.
            RemainingTilesView view = UnsafeCasts.unsafeCast(this);
            component.injectRemainingTilesView(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getInjector().generatedComponent();
    }
}
