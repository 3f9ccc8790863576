package app.hilt

import app.ads.billing.PurchaseStatusManager
import app.game.PurchaseTracker
import app.game.ScorePurchaseStatusManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The purchase status the app reads (ads on or off) comes from the purchase tracker. */
@Module
@InstallIn(SingletonComponent::class)
abstract class BillingModule {
    @Binds
    abstract fun scorePurchaseStatusManager(tracker: PurchaseTracker): ScorePurchaseStatusManager

    @Binds
    abstract fun purchaseStatusManager(tracker: PurchaseTracker): PurchaseStatusManager
}
