package net.weltanex.belotescore.ui.activity.gamemanagement;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import net.weltanex.belotescore.ui.activity.AbstractGameManagementActivity;

import rf.h_2;

import tf.b_2;
import tf.d_2;

/**
 * Hilt activity base: it injects fields when the context becomes available and ties the view-model
 * lifecycle to onCreate/onDestroy.
 */
public abstract class Hilt_GameManagementActivity extends AbstractGameManagementActivity implements b_2 {

    private volatile rf.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The listener must be registered in the constructor. androidx dispatches context-available
     * callbacks from onCreate, before this class's onCreate continues.
     */
    Hilt_GameManagementActivity() {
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
     * This does nothing unless the application implements b_2. In that case viewModelLifecycle
     * stays null.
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
     * This uses double-checked locking on a volatile field. The manager is created at most once.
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

    /**
     * inject() runs after super.onCreate(), so the context listener has already injected fields by
     * then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    /**
     * The null check covers the case where inject() skipped because the application isn't b_2.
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
     * This sets the flag before the cast call. A repeated context-available dispatch won't inject
     * twice.
     */
    protected void injectFromContext() {
        if (!injected) {
            injected = true;
            ((GameManagementActivityInjector) M())
                    .inject((GameManagementActivity) d_2.a(this));
        }
    }
}
