package net.weltanex.belotescore.ui.activity.playerstatistics;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import net.weltanex.belotescore.ui.activity.AbstractPlayerStatisticsActivity;

import rf.h_2;

import tf.b_2;
import tf.d_2;

/**
 * This base injects fields when the context becomes available, and its view-model lifecycle runs
 * from onCreate to onDestroy.
 */
public abstract class Hilt_PlayerStatisticsActivity extends AbstractPlayerStatisticsActivity implements b_2 {

    private h_2 viewModelLifecycle;
    /**
     * This field is volatile for the double-checked locking in componentManager(), so other
     * threads never see a half-built manager.
     */
    private volatile rf.a_2 activityComponent;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registering here makes injection happen during onCreate's context dispatch, before subclass
     * code runs.
     */
    Hilt_PlayerStatisticsActivity() {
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
     * This is skipped unless the application implements b_2. In that case viewModelLifecycle
     * remains null.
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

    public final rf.a_2 componentManager() {
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = createComponentManager();
                }
            }
        }
        return activityComponent;
    }

    protected rf.a_2 createComponentManager() {
        return new rf.a_2(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    /**
     * The null check is needed because inject() may not have assigned viewModelLifecycle.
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
     * The flag is set before casting M(). If injection throws, it won't be attempted again.
     */
    protected void injectFromContext() {
        if (!injected) {
            injected = true;
            ((PlayerStatisticsActivityInjector) M())
                    .inject((PlayerStatisticsActivity) d_2.a(this));
        }
    }
}
