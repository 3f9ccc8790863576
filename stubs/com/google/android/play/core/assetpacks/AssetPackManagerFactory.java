// Stand-in for Play Asset Delivery's com.google.android.play.core.assetpacks.AssetPackManagerFactory
// (asset-delivery is not served here): hands out the one local AssetPackManager.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class AssetPackManagerFactory {
    private static AssetPackManager instance;

    private AssetPackManagerFactory() {
    }

    public static synchronized AssetPackManager getInstance(Context context) {
        if (instance == null) {
            instance = new AssetPackManager();
        }
        return instance;
    }
}
