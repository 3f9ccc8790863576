package app.ads.billing

/**
 * Which ad units the app requests.
 */
object AdsManager {
    /** Google's sample units, which always serve test ads. */
    const val TEST_BANNER_AD_UNIT = "ca-app-pub-3940256099942544/9214589741"
    const val TEST_APP_OPEN_AD_UNIT = "ca-app-pub-3940256099942544/9257395921"

    /**
     * The banner unit to request: Google's test banner in test mode, else [adUnit].
     */
    fun getBannerAdUnit(isTest: Boolean, adUnit: String): String =
        if (isTest) TEST_BANNER_AD_UNIT else adUnit
}
