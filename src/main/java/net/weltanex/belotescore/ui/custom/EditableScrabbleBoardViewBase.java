/*
 * Adds Hilt field injection to an AScrabbleBoardView subclass: once the board's constructor
 * finishes, injectMembers obtains the view component through getInjector, casts it to
 * EditableScrabbleBoardViewComponent and injects into EditableScrabbleBoardView.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EditableScrabbleBoardViewBase extends AScrabbleBoardView implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    EditableScrabbleBoardViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // AScrabbleBoardView's constructor completes before this, so nothing it does can use
        // injected fields; editor previews skip injection.
        if (!isInEditMode()) {
            injectMembers();
        }
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            // The cast holds because the entry point is installed in ViewComponent, which Hilt's
            // view component then implements.
            EditableScrabbleBoardViewComponent component = (EditableScrabbleBoardViewComponent) generatedComponent();
            EditableScrabbleBoardView view = UnsafeCasts.unsafeCast(this);
            component.injectEditableScrabbleBoardView(view);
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

    @Override
    public final Object generatedComponent() {
        return getInjector().generatedComponent();
    }
}
