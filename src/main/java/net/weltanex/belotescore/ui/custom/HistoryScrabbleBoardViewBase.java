/*
 * Adds Hilt field injection on top of AScrabbleBoardView: after the board constructor returns,
 * injectMembers casts the view component from getInjector to HistoryScrabbleBoardViewComponent and
 * injects into HistoryScrabbleBoardView.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HistoryScrabbleBoardViewBase extends AScrabbleBoardView implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;

    HistoryScrabbleBoardViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Because super runs first, AScrabbleBoardView's constructor sees no injected fields;
        // subclass field initializers, which run after this, could overwrite them.
        if (!isInEditMode()) {
            injectMembers();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getInjector().generatedComponent();
    }

    public final ViewComponentManager getInjector() {
        // Created on first call; later calls return the same manager.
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
            // Set before the injection call, so any nested call to injectMembers returns at once.
            injected = true;
            HistoryScrabbleBoardViewComponent component = (HistoryScrabbleBoardViewComponent) generatedComponent();
            HistoryScrabbleBoardView view = UnsafeCasts.unsafeCast(this);
            component.injectHistoryScrabbleBoardView(view);
        }
    }
}
