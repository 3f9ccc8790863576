/*
 * Lets a LinearLayoutCompat view receive Hilt-injected fields: injectMembers, called from the
 * constructor unless in edit mode, takes the component from generatedComponent, casts it to
 * IrregularDrawViewComponent and injects into IrregularDrawView.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class IrregularDrawViewBase extends LinearLayoutCompat implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    IrregularDrawViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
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
        // The false flag says the view needs no fragment bindings, so Hilt builds the component
        // from the hosting activity.
        return new ViewComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            IrregularDrawViewComponent component = (IrregularDrawViewComponent) generatedComponent();
            IrregularDrawView view = UnsafeCasts.unsafeCast(this);
            component.injectIrregularDrawView(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Needs a context from a Hilt-enabled activity, otherwise Hilt fails.
        return getInjector().generatedComponent();
    }
}
