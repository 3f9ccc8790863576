/*
 * Holds one RxJava scheduler of each kind: single, computation, io, new-thread and trampoline.
 * Each supplier returns a scheduler kept in its own nested holder class, so that scheduler is
 * built only when the supplier's get() first runs. The RxJavaPlugins init hooks receive these
 * suppliers while the registry's static fields are set up. The two public getters pass the stored
 * computation and io schedulers through the RxJavaPlugins on-hooks on each call.
 */
package app.service;

import core.Scheduler;
import functions.Supplier;
import plugins.RxJavaPlugins;
import scheduling.ComputationScheduler;
import scheduling.IoScheduler;
import scheduling.NewThreadScheduler;
import scheduling.SingleScheduler;
import scheduling.TrampolineScheduler;

public abstract class ServiceRegistry {
    public static Scheduler getSecondaryService() {
        // The hook runs on every call, so a computation-scheduler replacement installed after
        // class load still changes what is returned.
        return RxJavaPlugins.onComputationScheduler(secondaryService);
    }

    /**
     * These fields initialise in textual order when the class loads, and each init hook may call
     * its supplier then.
     */
    static final Scheduler primaryService = RxJavaPlugins.initSingleScheduler(new SecondProvider());
    static final Scheduler secondaryService = RxJavaPlugins.initComputationScheduler(new FirstProvider());
    static final Scheduler tertiaryService = RxJavaPlugins.initIoScheduler(new FourthProvider());
    /**
     * Trampoline is taken as is, with no init hook applied.
     */
    static final Scheduler fallbackService = TrampolineScheduler.instance();
    static final Scheduler fourthService = RxJavaPlugins.initNewThreadScheduler(new ThirdProvider());

    public static Scheduler getTertiaryService() {
        // Like the computation getter, an io override installed later is still honoured here.
        return RxJavaPlugins.onIoScheduler(tertiaryService);
    }

    static final class FirstProvider implements Supplier {

        @Override
        public Scheduler get() {
            return FirstProvider.ProviderHolderThree.instance;
        }

        // Holder class so the scheduler is only created on first access.
        abstract static class ProviderHolderThree {

            static final Scheduler instance = new ComputationScheduler();
        }
    }

    static final class SecondProvider implements Supplier {

        @Override
        public Scheduler get() {
            return SecondProvider.ProviderHolderFour.instance;
        }

        abstract static class ProviderHolderFour {

            static final Scheduler instance = new SingleScheduler();
        }
    }

    static final class ThirdProvider implements Supplier {

        @Override
        public Scheduler get() {
            return ThirdProvider.ProviderHolderOne.instance;
        }

        abstract static class ProviderHolderOne {

            static final Scheduler instance = new NewThreadScheduler();
        }
    }

    static final class FourthProvider implements Supplier {

        @Override
        public Scheduler get() {
            return FourthProvider.ProviderHolderTwo.instance;
        }

        abstract static class ProviderHolderTwo {

            static final Scheduler instance = new IoScheduler();
        }
    }
}
