/*
 * Enables Hilt field injection for a ConstraintLayout view: the constructor triggers injectMembers
 * once, which resolves the view component through getInjector and injects into
 * NewGameConfirmationView via NewGameConfirmationViewComponent.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NewGameConfirmationViewBase extends ConstraintLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    NewGameConfirmationViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            // Injection happens inside the super-constructor chain of NewGameConfirmationView, so
            // any of its field initializers run afterwards and would replace injected values.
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
        // false means no fragment bindings are required.
        return new ViewComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            // The cast works because the entry point is installed in ViewComponent.
            NewGameConfirmationViewComponent component = (NewGameConfirmationViewComponent) generatedComponent();
            NewGameConfirmationView view = UnsafeCasts.unsafeCast(this);
            component.injectNewGameConfirmationView(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getInjector().generatedComponent();
    }
}
