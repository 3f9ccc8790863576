/*
 * Connects a ConstraintLayout view to Hilt field injection: outside edit mode the constructor
 * calls injectMembers, which resolves the view component via getInjector and injects into
 * SmallFABWithTextView through SmallFABWithTextViewComponent.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SmallFABWithTextViewBase extends ConstraintLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    SmallFABWithTextViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            injectMembers();
        }
    }

    public final ViewComponentManager getInjector() {
        // Created lazily on first use; afterwards the same manager is returned.
        if (injector == null) {
            injector = createInjector();
        }
        return injector;
    }

    protected ViewComponentManager createInjector() {
        // false means no fragment bindings are required.
        return new ViewComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            // Set before injecting so repeated calls cannot inject twice.
            injected = true;
            SmallFABWithTextViewComponent component = (SmallFABWithTextViewComponent) generatedComponent();
            SmallFABWithTextView view = UnsafeCasts.unsafeCast(this);
            component.injectSmallFABWithTextView(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Depends on the view's context belonging to a Hilt-enabled activity.
        return getInjector().generatedComponent();
    }
}
