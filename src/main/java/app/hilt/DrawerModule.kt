package app.hilt

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import iap.IAPPresenter
import iap.PlayerSearchContract

/**
 * Bindings of the drawer's screens: the purchase screens' presenter.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DrawerModule {

    @Binds
    abstract fun bindPurchasePresenter(presenter: IAPPresenter): PlayerSearchContract
}
