package com.dalrotix.lib.data.model

/**
 * Interstitial entry types; each name is the "adtype" string in the placement JSON.
 */
enum class InterstitialAdType {
    /**
     * Names are matched against server strings; renaming one breaks that type.
     */
    interstitial, nativeInterstitial, inHouseInterstitial
}
