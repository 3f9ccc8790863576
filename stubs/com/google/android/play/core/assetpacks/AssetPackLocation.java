// Stand-in for Play Asset Delivery's com.google.android.play.core.assetpacks.AssetPackLocation: where an
// installed pack's assets are (its folder under the local packs folder).
package com.google.android.play.core.assetpacks;

public class AssetPackLocation {
    private final String assetsPath;

    AssetPackLocation(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public String assetsPath() {
        return assetsPath;
    }
}
