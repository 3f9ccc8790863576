/*
 * Attaches Hilt field injection to a LinearLayoutCompat view: construction calls injectMembers,
 * which builds the ViewComponentManager on demand, gets the view component and asks
 * LanguageTileDetailsComponent to inject into LanguageTileDetails.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LanguageTileDetailsBase extends LinearLayoutCompat implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    LanguageTileDetailsBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Skipped in edit mode, where the layout editor has no Hilt component; injected fields
        // then stay at their defaults.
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
        return new ViewComponentManager(this, false);
    }

    protected void injectMembers() {
        // Guards against injecting twice if a subclass calls injectMembers again.
        if (!injected) {
            injected = true;
            LanguageTileDetailsComponent component = (LanguageTileDetailsComponent) generatedComponent();
            // Unchecked cast; a ClassCastException results if this is not a LanguageTileDetails.
            LanguageTileDetails view = UnsafeCasts.unsafeCast(this);
            component.injectLanguageTileDetails(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getInjector().generatedComponent();
    }
}
