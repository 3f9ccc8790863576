package net.weltanex.belotescore.ui.activity.mutlifollow;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import net.weltanex.belotescore.base.ABaseActivity;

import app.view.BoardView;

import rf.h_2;

import tf.b_2;
import tf.d_2;

/**
 * This base has the same injection flow as the other Hilt activities, and it is generic over
 * binding and view types.
 */
public abstract class Hilt_MultiFollowActivity<B extends q7.a_2, V extends BoardView> extends ABaseActivity<B, V>
        implements b_2 {

    /**
     * This field is volatile so the double-checked creation in componentManager() publishes a
     * fully built manager.
     */
    private volatile rf.a_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * It guards injectFromContext(), so fields are injected once even if the context callback
     * fires again.
     */
    private boolean injected = false;

    /**
     * Registering here makes injection happen during onCreate's context dispatch, before the
     * subclass body uses injected fields.
     */
    Hilt_MultiFollowActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new s.b_2() {
                    @Override
                    public void a(Context context) {
                        injectFromContext();
                    }
                });
    }

    /**
     * viewModelLifecycle is set only when the application implements b_2. onDestroy depends on
     * that null.
     */
    private void inject() {
        if (getApplication() instanceof b_2) {
            viewModelLifecycle = componentManager().b();
            if (viewModelLifecycle.b()) {
                viewModelLifecycle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object M() {
        return componentManager().M();
    }

    /**
     * The lock is taken only on first creation. Later calls return the cached manager.
     */
    public final rf.a_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected rf.a_2 createComponentManager() {
        return new rf.a_2(this);
    }

    private h_2 viewModelLifecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    /**
     * This stays null when inject() skipped, so the check is required.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelLifecycle != null) {
            viewModelLifecycle.a();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qf.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set first, so a re-entrant or repeated call won't inject again.
     */
    protected void injectFromContext() {
        if (!injected) {
            injected = true;
            ((MultiFollowActivityInjector) M())
                    .inject((MultiFollowActivity) d_2.a(this));
        }
    }
}
