/*
 * Gives a FrameLayout view Hilt field injection: the constructor runs injectMembers once, which
 * casts the component from generatedComponent to ScrabbleSquareViewComponent and injects into
 * ScrabbleSquareView; getInjector builds the component manager lazily.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ScrabbleSquareViewBase extends FrameLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    ScrabbleSquareViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Editor previews skip injection, leaving injected fields unset; subclass field
        // initializers, run after this, would overwrite injected values.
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
        return new ViewComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ScrabbleSquareViewComponent component = (ScrabbleSquareViewComponent) generatedComponent();
            // Throws ClassCastException if the instance is not a ScrabbleSquareView.
            ScrabbleSquareView view = UnsafeCasts.unsafeCast(this);
            component.injectScrabbleSquareView(view);
        }
    }
}
