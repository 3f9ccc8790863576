/*
 * Adds Hilt field injection to an AppCompatAutoCompleteTextView: each of the three constructors
 * calls injectMembers unless in edit mode, and that method casts the view component from
 * getInjector to StickyHintAutoCompleteTextViewComponent and injects into
 * StickyHintAutoCompleteTextView. The constructors mirror the superclass ones so a subclass can
 * expose any of them.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StickyHintAutoCompleteTextViewBase extends AppCompatAutoCompleteTextView implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;

    StickyHintAutoCompleteTextViewBase(final Context context) {
        super(context);
        // Skipped in layout-editor previews, which lack a Hilt component.
        if (!isInEditMode()) {
            injectMembers();
        }
    }

    StickyHintAutoCompleteTextViewBase(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            injectMembers();
        }
    }

    StickyHintAutoCompleteTextViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        // Subclass field initializers run after this, so an injected field with an initializer
        // would be overwritten.
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            injectMembers();
        }
    }

    protected void injectMembers() {
        // The flag makes later calls no-ops, so each instance is injected once.
        if (!injected) {
            injected = true;
            StickyHintAutoCompleteTextViewComponent component = (StickyHintAutoCompleteTextViewComponent) generatedComponent();
            StickyHintAutoCompleteTextView view = UnsafeCasts.unsafeCast(this);
            component.injectStickyHintAutoCompleteTextView(view);
        }
    }

    public final ViewComponentManager getInjector() {
        if (injector == null) {
            injector = createInjector();
        }
        return injector;
    }

    protected ViewComponentManager createInjector() {
        // false means no fragment bindings, so the component comes from the hosting activity.
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return getInjector().generatedComponent();
    }
}
