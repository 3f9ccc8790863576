/*
 * Builds the camera screen's interstitial ad manager from the application, the shared preferences
 * and the purchase status, together with the camera ad unit id read from string resources.
 */
package app.hilt

import android.app.Application
import android.content.SharedPreferences
import app.game.InterstitialAdManager
import app.game.ScorePurchaseStatusManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.weltanex.scrabbleassistant.R

/**
 * The camera screen's interstitial (shown as the camera trial goes on).
 */
@Module
@InstallIn(SingletonComponent::class)
object Camera2Module {

    /**
     * Singleton, so the camera screen reuses one manager for the app's lifetime.
     */
    @Provides
    @Singleton
    fun cameraInterstitialAdManager(
        app: Application,
        sharedPreferences: SharedPreferences,
        scorePurchaseStatusManager: ScorePurchaseStatusManager
    ) = InterstitialAdManager(
        app, sharedPreferences, scorePurchaseStatusManager,
        app.getString(R.string.camera_interstitial_ad_unit_id)
    )
}
