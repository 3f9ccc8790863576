package app.modules

import injection.ProductIds

object ModuleConfig {
    /**
     * Every product id that removes ads: the no-ads options on sale now and the older ids that
     * earlier buyers still own.
     */
    val noAdsCodes: List<String> = (ProductIds.noAdsOptions + ProductIds.getOtherNoAdsIds()).toList()
}
