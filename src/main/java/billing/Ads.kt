package billing

import android.app.Application
import android.content.SharedPreferences
import app.ads.billing.AdsManager
import app.game.AppOpenAdManager
import app.game.ScorePurchaseStatusManager
import com.google.android.gms.ads.MobileAds
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import net.weltanex.scrabbleassistant.R

/**
 * What the ads need from the app's object graph.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AdsEntryPoint {
    fun sharedPreferences(): SharedPreferences

    fun scorePurchaseStatusManager(): ScorePurchaseStatusManager
}

/**
 * Starts the Mobile Ads SDK and the app-open ad, which shows when the app comes back to the
 * foreground only if [appOpenAdsEnabled]. [testMode] requests Google's test unit instead of the
 * app's own.
 */
fun Application.initAds(testMode: Boolean, appOpenAdsEnabled: Boolean) {
    MobileAds.initialize(this)
    val graph = EntryPointAccessors.fromApplication(this, AdsEntryPoint::class.java)
    AppOpenAdManager(
        this,
        graph.sharedPreferences(),
        graph.scorePurchaseStatusManager(),
        appOpenAdsEnabled,
        if (testMode) AdsManager.TEST_APP_OPEN_AD_UNIT else getString(R.string.app_open_ad_unit_id)
    )
}
