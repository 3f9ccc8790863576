/*
 * Brings Hilt field injection to a LinearLayoutCompat view: construction outside edit mode calls
 * injectMembers, which takes the component from getInjector, casts it to
 * PurchaseAProductViewComponent and injects into PurchaseAProductView.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PurchaseAProductViewBase extends LinearLayoutCompat implements GeneratedComponentManager<Object> {
    private ViewComponentManager injector;
    private boolean injected;
    PurchaseAProductViewBase(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor no Hilt component exists, so this is skipped and injected fields
        // stay unset.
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
        return new ViewComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            // Set first so a second call returns without re-injecting.
            injected = true;
            PurchaseAProductViewComponent component = (PurchaseAProductViewComponent) generatedComponent();
            PurchaseAProductView view = UnsafeCasts.unsafeCast(this);
            component.injectPurchaseAProductView(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Works only when the view's context comes from a Hilt-enabled activity.
        return getInjector().generatedComponent();
    }
}
