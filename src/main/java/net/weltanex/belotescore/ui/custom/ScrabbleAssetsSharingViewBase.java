/*
 * Hooks a LinearLayoutCompat view into Hilt field injection: injectMembers, run from the
 * constructor unless in edit mode, gets the view component via getInjector and injects into
 * ScrabbleAssetsSharingView through ScrabbleAssetsSharingViewComponent. The injected flag limits
 * this to one pass.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ScrabbleAssetsSharingViewBase extends LinearLayoutCompat implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    ScrabbleAssetsSharingViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            injectMembers();
        }
    }

    public final ViewComponentManager getInjector() {
        // Made on first request and reused by later calls.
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
            // The cast holds because ScrabbleAssetsSharingViewComponent is installed in
            // ViewComponent.
            ScrabbleAssetsSharingViewComponent component = (ScrabbleAssetsSharingViewComponent) generatedComponent();
            ScrabbleAssetsSharingView view = UnsafeCasts.unsafeCast(this);
            component.injectScrabbleAssetsSharingView(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Requires the context to come from a Hilt-enabled activity.
        return getInjector().generatedComponent();
    }
}
