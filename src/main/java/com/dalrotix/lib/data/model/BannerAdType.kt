package com.dalrotix.lib.data.model

/**
 * Banner entry types; each name is the "adtype" string in the placement JSON.
 */
enum class BannerAdType {
    /**
     * Names are matched against server strings; renaming one breaks that type.
     */
    banner, nativeBanner, inHouseBanner
}
