/*
 * Stores the given SharedPreferences directly in an AScrabbleBoardView's sharedPreferences field,
 * replacing any earlier value, null included.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ChallengeDialogViewBase extends LinearLayoutCompat implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    /**
     * Wires a LinearLayoutCompat view into Hilt: the constructor calls injectMembers, which
     * fetches the view component through a lazily created ViewComponentManager and passes the
     * ChallengeDialogView subclass to ChallengeDialogViewComponent for field injection.
     */
    ChallengeDialogViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Layout-editor previews have no Hilt component, so injection is skipped there and
        // injected fields stay unset.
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
        // Passing false tells Hilt this view needs no fragment bindings, so the component comes
        // from the hosting activity.
        return new ViewComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ChallengeDialogViewComponent component = (ChallengeDialogViewComponent) generatedComponent();
            ChallengeDialogView view = UnsafeCasts.unsafeCast(this);
            component.injectChallengeDialogView(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getInjector().generatedComponent();
    }
}
