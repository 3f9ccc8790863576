/*
 * Supplies Hilt field injection to a LinearLayoutCompat view: each construction outside edit mode
 * calls injectMembers, which reaches the view component via getInjector and hands the
 * EndOfGameRemainingTilesWarningView subclass to its entry point's inject method. The injector is
 * made lazily and the injected flag keeps injection to a single pass.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EndOfGameRemainingTilesWarningViewBase extends LinearLayoutCompat implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    EndOfGameRemainingTilesWarningViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Preview rendering in the layout editor skips this, so injected fields are left unset
        // there.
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
        // Overridable so a subclass can supply its own manager.
        return new ViewComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            EndOfGameRemainingTilesWarningViewComponent component = (EndOfGameRemainingTilesWarningViewComponent) generatedComponent();
            EndOfGameRemainingTilesWarningView view = UnsafeCasts.unsafeCast(this);
            component.injectEndOfGameRemainingTilesWarningView(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getInjector().generatedComponent();
    }
}
