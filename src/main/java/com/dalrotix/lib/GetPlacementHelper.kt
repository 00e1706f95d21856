/*
 * Fetches an app's ad placement configuration over HTTP and hands the outcome to a lambda supplied
 * by the caller. getAdPlacements joins a base URL and a package name, gets a Retrofit Call from
 * ApiClient's service, and enqueues it. The result therefore arrives later through onResponse or
 * onFailure, not as a return value. The lambda receives either the parsed AdModel body or a text
 * message, so callers must check the type of what they get. A JSON string held in the class shows
 * the shape of a placement configuration.
 */
package com.dalrotix.lib

import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.data.network.ApiClient
import com.dalrotix.lib.extensions.formatJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Its only state is a constant string, and each call builds its own Call, so one instance can
 * serve many requests.
 */
class GetPlacementHelper {
    /**
     * trimIndent strips the shared leading indentation so the JSON starts at column zero. Under
     * allAds, each placement has an ordered ads list, and several of these lists are empty. Each
     * entry carries an adtype plus either an adunitid or an apps list, and some placements also
     * carry a timer or refresh number. The numbers in apps, featured, recommended and moreApps are
     * id values found in appDetails; for example, 16 is the id of the second appDetails entry.
     */
    private val fakeResponse = """
        {
          "account_id": null,
          "package_name": "com.example.princessbabyphone",
          "name": "Princess Phone Call Games",
          "appVersion": 11,
          "internetRequired": true,
          "appRating": false,
          "primary_color": null,
          "secondary_color": null,
          "allAds": {
            "bannerAd": {
              "ads": [
                {
                  "adtype": "inHouseBanner",
                  "apps": [
                    15,
                    17
                  ]
                },
                {
                  "adtype": "banner",
                  "adunitid": "YOUR_BANNER_AD_UNIT_ID"
                }
              ],
              "inHouseBannerAdRefresh": 30
            },
            "interstitialAd": {
              "ads": [
                {
                  "adtype": "inHouseInterstitial",
                  "apps": [
                    15,
                    17
                  ]
                },
                {
                  "adtype": "interstitial",
                  "adunitid": "YOUR_INTERSTITIAL_AD_UNIT_ID"
                },
                {
                  "adtype": "nativeInterstitial",
                  "adunitid": "YOUR_NATIVE_INTERSTITIAL_AD_UNIT_ID"
                }
              ],
              "interstitialCloseTimer": 5
            },
            "boxAd": {
              "ads": [
                {
                  "adtype": "inHouseBox",
                  "apps": [
                    15,
                    17
                  ]
                },
                {
                  "adtype": "box",
                  "adunitid": "YOUR_BOX_AD_UNIT_ID"
                }
              ],
              "inHouseBoxAdRefresh": 30
            },
            "rewardAd": {
              "ads": [],
              "rewardsAdCloseTimer": 30
            },
            "rewardInterstitial": {
              "ads": [],
              "rewardInterstitialCloseTimer": 5
            },
            "appOpenAd": {
              "ads": [
              ]
            },
            "splashBannerAd": {
              "ads": []
            },
            "inHouseIconAd": {
              "ads": [],
              "inHouseIconAdRefresh": 60
            },
            "levelCompletedAd": {
              "ads": []
            }
          },
          "crossPromotion": {
            "enabled": true,
            "featured": 16,
            "recommended": [
              16,
              15
            ],
            "moreApps": [
              16,
              15,
              17,
              18,
              19
            ]
          },
          "appDetails": [
            {
              "id": 15,
              "name": "Baby Phone - Mini Mobile Fun",
              "package_name": "com.example.babyphone",
              "app_icon_url": "https://ads.example/storage/106/icon-(2)-copy.png",
              "promo_image_urls": [
                "https://ads.example/storage/173/111.png",
                "https://ads.example/storage/174/333.png",
                "https://ads.example/storage/175/444.png",
                "https://ads.example/storage/176/555.png"
              ],
              "icon_ad_urls": [],
              "app_banner_urls": [
                "https://ads.example/storage/107/banner.png"
              ],
              "promo_video_urls": [
                "http://www.google.com"
              ],
              "short_description": "An exciting and educational Android game that is specifically designed for kids.",
              "gameOrientation": "portrait"
            },
            {
              "id": 16,
              "name": "ASMR Makeover",
              "package_name": "com.example.asmrmagicmakeovergame",
              "app_icon_url": "https://ads.example/storage/112/512.png",
              "promo_image_urls": [
                "https://ads.example/storage/152/1.png",
                "https://ads.example/storage/153/6.png",
                "https://ads.example/storage/154/2.png",
                "https://ads.example/storage/155/3.png"
              ],
              "icon_ad_urls": [],
              "app_banner_urls": [
                "https://ads.example/storage/113/Banner-change.png"
              ],
              "promo_video_urls": [
                "http://www.google.com"
              ],
              "short_description": "Discover the world of relaxing transformations with the ASMR makeover game.",
              "gameOrientation": "portrait"
            },
            {
              "id": 17,
              "name": "Kitchen Set Cooking Fun Time",
              "package_name": "com.example.kitchensetcookingfuntime",
              "app_icon_url": "https://ads.example/storage/118/1-copy.png",
              "promo_image_urls": [
                "https://ads.example/storage/177/4.png",
                "https://ads.example/storage/178/3.png",
                "https://ads.example/storage/179/5.png",
                "https://ads.example/storage/180/2.png"
              ],
              "icon_ad_urls": [],
              "app_banner_urls": [
                "https://ads.example/storage/119/banner.png"
              ],
              "promo_video_urls": [
                "http://www.google.com"
              ],
              "short_description": "Welcome to Kitchen Set Cooking Game",
              "gameOrientation": "landscape"
            },
            {
              "id": 18,
              "name": "Train Game For Kids",
              "package_name": "com.example.traingameforkids",
              "app_icon_url": "https://ads.example/storage/124/Icon_1-copy.png",
              "promo_image_urls": [
                "https://ads.example/storage/164/01.png",
                "https://ads.example/storage/165/04.png",
                "https://ads.example/storage/166/05.png",
                "https://ads.example/storage/167/02.png"
              ],
              "icon_ad_urls": [],
              "app_banner_urls": [
                "https://ads.example/storage/125/Banner-2.png"
              ],
              "promo_video_urls": [
                "http://www.google.com"
              ],
              "short_description": "Allows your kids to play and learn everything about trains",
              "gameOrientation": "landscape"
            },
            {
              "id": 19,
              "name": "Kids Road Builder",
              "package_name": "com.example.kidsroadbuilder",
              "app_icon_url": "https://ads.example/storage/130/Icon-copy.png",
              "promo_image_urls": [
                "https://ads.example/storage/148/SS-1-Iphone-5.jpg",
                "https://ads.example/storage/149/SS-2-Iphone-5.jpg",
                "https://ads.example/storage/150/SS-4-Iphone-5.jpg",
                "https://ads.example/storage/151/SS-5-Iphone-5.jpg"
              ],
              "icon_ad_urls": [],
              "app_banner_urls": [
                "https://ads.example/storage/131/Banner.png"
              ],
              "promo_video_urls": [
                "http://www.google.com"
              ],
              "short_description": "It’s time to show your construction skills with this road building game.",
              "gameOrientation": "landscape"
            }
          ]
        }
    """.trimIndent()

    /**
     * Starts one asynchronous request and returns at once. Retrofit then calls exactly one of
     * onResponse or onFailure, so callback runs once per request. The parameter type Any? lets one
     * lambda carry both the body and the error text.
     */
    fun getAdPlacements(apiUrl: String, packageName: String, callback: (Any?) -> Unit) {
        // trimEnd removes every trailing slash, not just one, so the join has a single separator.
        // For example, apiUrl "base/ads//" with packageName "pkg" gives "base/ads/pkg".
        // packageName is inserted as is, with no encoding.
        val fullUrl = "${apiUrl.trimEnd('/')}/$packageName"
        // A Retrofit Call can be enqueued only once, so repeating the request means calling
        // getAdPlacements again.
        val call = ApiClient.getApiService().getAdPlacements(fullUrl)

        call.enqueue(object : Callback<AdModel?> {
            override fun onResponse(call: Call<AdModel?>, response: Response<AdModel?>) {
                // isSuccessful covers HTTP codes 200 to 299. The body can still be null there, for
                // example on a 204, and that null is passed to the callback unchanged.
                if (response.isSuccessful) {
                    callback(response.body())
                } else {
                    // For other codes, the error body is read as text. string() consumes the
                    // stream, so it can be read only once. A missing error body gives null here,
                    // and the callback then receives "Response : null".
                    val res = response.errorBody()?.string()?.formatJson(4)
                    callback("Response : $res")
                }
            }

            // Network errors, timeouts and body conversion failures land here. The message gets
            // the same "Response : " prefix as HTTP errors, so the prefix alone doesn't tell the
            // two cases apart. A Throwable without a message gives "Response : null".
            override fun onFailure(call: Call<AdModel?>, t: Throwable) {
                callback("Response : ${t.message}")
            }
        })
    }
}
