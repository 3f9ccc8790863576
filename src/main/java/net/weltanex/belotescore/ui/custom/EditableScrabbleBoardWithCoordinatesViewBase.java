/*
 * Connects a FrameLayout view to Hilt: the constructor runs injectMembers, which pulls the view
 * component from a lazily made ViewComponentManager and injects fields into the
 * EditableScrabbleBoardWithCoordinatesView subclass through its entry point.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EditableScrabbleBoardWithCoordinatesViewBase extends FrameLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    EditableScrabbleBoardWithCoordinatesViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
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
        // Passing false means no fragment bindings are needed, so the view's context must come
        // from a Hilt-enabled activity.
        return new ViewComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            EditableScrabbleBoardWithCoordinatesViewComponent component = (EditableScrabbleBoardWithCoordinatesViewComponent) generatedComponent();
            // unsafeCast is unchecked, but assigning to this typed local still fails with
            // ClassCastException if the instance is not an
            // EditableScrabbleBoardWithCoordinatesView.
            EditableScrabbleBoardWithCoordinatesView view = UnsafeCasts.unsafeCast(this);
            component.injectEditableScrabbleBoardWithCoordinatesView(view);
        }
    }
}
