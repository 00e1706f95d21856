package com.dalrotix.lib.data.model

/**
 * App open ad entry types; each name is the "adtype" string in the placement JSON.
 */
enum class AppOpenAdType {
    /**
     * The name must match the server string; renaming it breaks matching.
     */
    appOpenAd
}
