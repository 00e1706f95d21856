/*
 * Sets up and serves ads for one host activity. init() may first ask for notification permission,
 * then fetches an ad configuration for this package from a remote API. If that fails it falls back
 * to the last response saved in SharedPreferences, and then to DefaultAdConfig. A newer required
 * app version shows a blocking update dialog; otherwise consent is gathered, the Mobile Ads SDK is
 * initialized, and per-format helpers are built. The public show methods hide the banner while a
 * helper shows its ad, then restore it, and an app-lifecycle tracker pauses, resumes or destroys
 * the helpers.
 */
package com.dalrotix.lib

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentActivity
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.extensions.formatJson
import com.dalrotix.lib.extensions.getSafe
import com.dalrotix.lib.helpers.AppOpenAdHelper
import com.dalrotix.lib.helpers.BannerAdHelper
import com.dalrotix.lib.helpers.BoxAdHelper
import com.dalrotix.lib.helpers.InterstitialAdHelper
import com.dalrotix.lib.helpers.MoreAppsAdHelper
import com.dalrotix.lib.helpers.RewardedAdHelper
import com.dalrotix.lib.helpers.RewardedInterstitialAdHelper
import com.dalrotix.lib.utils.AppLifecycleTracker
import com.dalrotix.lib.utils.GoogleMobileAdsConsentManager
import com.dalrotix.lib.utils.Log
import com.dalrotix.lib.utils.NetworkManager
import com.dalrotix.lib.utils.Utils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Objects

/**
 * Construction registers an activity-result launcher, and the ActivityResult API only allows that
 * before the activity reaches STARTED, so create this object early, for example in onCreate, and
 * call init() afterwards.
 */
class AdManager(
    private val activity: FragmentActivity,
    private val deviceHashIds: List<String>,
    private val defaultAdConfig: DefaultAdConfig,
    private val adListener: AdListener
) {

    /**
     * Preference key holding the last accepted AdModel as indented JSON, in a preferences file
     * named after the package.
     */
    private val PREVIOUS_API_RESPONSE = "previousApiResponse"
    private var pref: SharedPreferences? = null
    private var bannerAdHelper: BannerAdHelper? = null
    private var boxAdHelper: BoxAdHelper? = null
    private var interstitialAdHelper: InterstitialAdHelper? = null
    /**
     * A second InterstitialAdHelper instance for the level-complete placement, so it keeps its own
     * ad data separate from the regular interstitial.
     */
    private var levelCompleteAdHelper: InterstitialAdHelper? = null
    private var appOpenAdHelper: AppOpenAdHelper? = null
    private var rewardedAdHelper: RewardedAdHelper? = null
    private var rewardedInterstitialAdHelper: RewardedInterstitialAdHelper? = null
    private var moreAppsAdHelper: MoreAppsAdHelper? = null

    /**
     * Set before the SDK initialization thread starts, so initializeAds does its work at most once
     * per AdManager.
     */
    private var isMobileAdsInitialized = false
    /**
     * Starts from DefaultAdConfig and is replaced by the API's internetRequired when that is
     * non-null; gatherUserConsent reads it, and NetworkManager receives the value current when it
     * is first created.
     */
    private var isInternetRequired = false

    private var requestPermissionLauncher: ActivityResultLauncher<String>? =
        null

    private var networkManager: NetworkManager? = null
    private var lifecycleTracker: AppLifecycleTracker? = null
    /**
     * Set to true as soon as consent gathering starts, which stops later calls, including
     * network-change retries, from starting it again.
     */
    private var isConsentGiven = false

    /**
     * onBannerAdLoaded receives the view built by BannerAdHelper; onInitializationComplete is
     * raised from setupHelpers once app-open setup is done or found unnecessary.
     */
    interface AdListener {
        fun onBannerAdLoaded(view: View)
        fun onInitializationComplete()
    }

    init {
        // A finishing or destroyed activity leaves every helper null, so each show method below
        // just calls its callback straight away.
        if (!activity.isFinishing && !activity.isDestroyed) setUp()
    }

    private fun setUp() {
        // This preferences file is where initializeAdModel saves, and fetchPreviousGameData reads,
        // the cached API response.
        pref = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)

        isInternetRequired = defaultAdConfig.getInternetRequired()

        // The launcher callback ignores whether the permission was granted and continues setup
        // either way, so a refusal never blocks ads.
        requestPermissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { initMonetization() }

        // The interstitial, level-complete and more-apps helpers exist from the start and only get
        // data later, while the other helpers stay null until setupHelpers creates them.
        interstitialAdHelper = InterstitialAdHelper(activity)
        levelCompleteAdHelper = InterstitialAdHelper(activity)
        moreAppsAdHelper = MoreAppsAdHelper(activity)

        (activity.applicationContext as Application).registerActivityLifecycleCallbacks(
            AppLifecycleTracker(
                object : AppLifecycleTracker.AppLifecycleListener {
                    // Registered on the Application, so these callbacks follow the whole app
                    // rather than just this activity; the tracker is kept in lifecycleTracker so
                    // destroy() can unregister it.
                    override fun onAppBackgrounded() {
                        Log.d("onAppBackgrounded() called")
                        bannerAdHelper?.onPause()
                        boxAdHelper?.onPause()
                    }

                    override fun onAppForegrounded() {
                        Log.d("onAppForegrounded() called")
                        bannerAdHelper?.onResume()
                        boxAdHelper?.onResume()
                        appOpenAdHelper?.resume()
                    }

                    override fun onAppClosed() {
                        Log.d("onAppClosed() called")
                        destroy()
                    }
                }
            ).also { lifecycleTracker = it }
        )
    }

    /**
     * Public entry point for the whole chain: permission check, then remote configuration, then
     * consent, SDK initialization and helper creation.
     */
    fun init() {
        Log.e("init() called")
        askNotificationPermission()
    }

    /**
     * Every branch ends in initMonetization, either directly or through the launcher callback
     * after the system prompt. The only exception is a finishing or destroyed activity, where
     * nothing further happens.
     */
    private fun askNotificationPermission() {
        Log.d("askNotificationPermission() called")
        if (activity.isFinishing || activity.isDestroyed) return

        // This is only necessary for API 33 level or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (defaultAdConfig.getEnablePushNotification()) {
                if (ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Log.d("askNotificationPermission() called with already granted permission")
                    initMonetization()
                } else if (activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    Log.d("askNotificationPermission() called shouldShowRequestPermissionRationale")
                    // TODO: display an educational UI explaining to the user the features that will be enabled
                    //       by them granting the POST_NOTIFICATION permission. This UI should provide the user
                    //       "OK" and "No thanks" buttons. If the user selects "OK," directly request the permission.
                    //       If the user selects "No thanks," allow the user to continue without notifications.
                    initMonetization()
                } else {
                    // Directly ask for the permission
                    requestPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                initMonetization()
            }
        } else {
            initMonetization()
        }
    }

    private fun initMonetization() {
        Log.d("initMonetization() called")
        // RemoteConfigManager supplies the API base URL; when it yields null, a fixed default base
        // URL is used instead.
        RemoteConfigManager { baseUrl ->
            val baseApiUrl = baseUrl ?: "https://adserver.example/api/accounts/3/apps/"
            Log.e("BaseURL: $baseApiUrl")
            // When getSafe yields nothing, an empty package name is sent to the placement request.
            val packageName = getSafe(activity)?.packageName ?: ""
            GetPlacementHelper().getAdPlacements(
                apiUrl = baseApiUrl,
                packageName = packageName,
            ) { obj ->
                getSafe(activity)?.runOnUiThread {
                    //Check if received response is AdModel class
                    if (obj is AdModel) {
                        val jsonInString = Gson().toJson(obj, AdModel::class.java)
                        android.util.Log.e("API Response", jsonInString.formatJson(4))
                        initializeAdModel(obj)
                    } else {
                        //Fall back to the previously stored response
                        Log.e("Error getting response from API: $obj")
                        fetchPreviousGameData()
                    }
                }
            }
        }
    }

    /**
     * A model with a null or empty packageName counts as invalid and sends control to the cached
     * response. fetchPreviousGameData only calls back here with a non-empty packageName, so the
     * two methods cannot bounce back and forth.
     */
    private fun initializeAdModel(adModel: AdModel) {
        Log.d("initializeAdModel() called")
        if (adModel.packageName.isNullOrEmpty()) {
            fetchPreviousGameData()
        } else {
            (activity.application as? BaseApplication)?.setPrimaryColor(adModel.primaryColor)
            (activity.application as? BaseApplication)?.setSecondaryColor(adModel.secondaryColor)

            // The response is saved before the version check, so the newest configuration is
            // cached even when the update dialog stops setup.
            pref?.edit()?.also { edit ->
                edit.putString(PREVIOUS_API_RESPONSE, Gson().toJson(adModel, AdModel::class.java).formatJson(4))
                edit.apply()
            }

            // Null entries from the API are dropped before the list reaches the banner, box and
            // interstitial helpers.
            val appDetails = adModel.appDetails?.filterNotNull() ?: emptyList()

            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // A missing appVersion counts as 0. Example: appVersion 12 against an
                    // installed version code of 10 shows the dialog and returns, so no helpers are
                    // built and no listener callback fires on this path.
                    if ((adModel.appVersion ?: 0) >
                        PackageInfoCompat.getLongVersionCode(
                            activity.packageManager.getPackageInfo(activity.packageName, 0)
                        )
                    ) {
                        // Show update dialog
                        showUpdateDialog()
                        return
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // Must be assigned before setupHelpers, because gatherUserConsent reads it to decide
            // whether being offline blocks setup.
            isInternetRequired = adModel.internetRequired ?: isInternetRequired
            adModel.allAds?.let { allAds ->
                setupHelpers(allAds, appDetails)
            }

            // The more-apps helper gets data only when the API enables it; the default
            // configuration never sets it.
            if (adModel.moreApps?.enabled == true) {
                moreAppsAdHelper?.setAdData(adModel)
            }
        }
    }

    /**
     * Reads the cached indented JSON and parses it back with Gson. A missing entry or a model
     * without packageName leads to DefaultAdConfig.
     */
    private fun fetchPreviousGameData() {
        Log.d("fetchPreviousGameData() called")
        val data = pref?.getString(PREVIOUS_API_RESPONSE, null)

        val adModel: AdModel? = data?.let {
            val type = object : TypeToken<AdModel>() {}.type
            Gson().fromJson<AdModel>(data, type)
        }

        if (adModel?.packageName.isNullOrEmpty()) {
            initWithDefaultConfig()
        } else {
            android.util.Log.d(
                "LocalAPI Response",
                Gson().toJson(adModel, AdModel::class.java).formatJson(4)
            )
            // adModel cannot be null here: isNullOrEmpty returns true for a null packageName, and
            // that case takes the other branch.
            initializeAdModel(adModel!!)
        }
    }

    /**
     * The default path has no app details, no more-apps data and no version check, and
     * isInternetRequired keeps the DefaultAdConfig value.
     */
    private fun initWithDefaultConfig() {
        Log.d("initWithDefaultConfig() called")

        Log.e("Initializing with default config: ${Gson().toJson(defaultAdConfig, DefaultAdConfig::class.java).formatJson(4)}")
        // Default setup has no app details.
        setupHelpers(
            AdModel.AllAds(
                bannerAd = defaultAdConfig.getBannerAd(),
                interstitialAd = defaultAdConfig.getInterstitialAd(),
                levelCompleteAd = defaultAdConfig.getLevelCompletedAd(),
                boxAd = defaultAdConfig.getBoxAd(),
                rewardAd = defaultAdConfig.getRewardedAd(),
                rewardInterstitial = defaultAdConfig.getRewardedInterstitialAd(),
                appOpenAd = defaultAdConfig.getAppOpenAd()
            ), emptyList()
        )
    }

    /**
     * Runs three steps in order: consent, then SDK initialization, then helper creation. The
     * activity state is checked again after each asynchronous step, because the callbacks can
     * arrive after the activity has finished.
     */
    private fun setupHelpers(
        allAds: AdModel.AllAds,
        appDetails: List<AdModel.AppDetail>
    ) {
        Log.e("setupHelpers() called")
        if (activity.isFinishing || activity.isDestroyed) return

        // The lambda parameter shadows the field of the same name; here it is the result handed to
        // the callback. A false result skips everything below until a network-change retry reports
        // true.
        gatherUserConsent(activity) { isConsentGiven ->
            Log.e("gatherUserConsent() finished with isConsentGiven: $isConsentGiven")
            if (isConsentGiven) {
                // Initialize the Mobile Ads SDK.
                initializeAds {

                    Log.e("initializeAds() finished")

                    if (activity.isFinishing || activity.isDestroyed) return@initializeAds

                    allAds.bannerAd?.let {
                        bannerAdHelper = BannerAdHelper(
                            activity,
                            it,
                            appDetails
                        ) { view: View -> adListener.onBannerAdLoaded(view) }
                    }

                    allAds.boxAd?.let { boxAdHelper = BoxAdHelper(activity, it, appDetails) }

                    allAds.interstitialAd?.let {
                        interstitialAdHelper?.setAdData(
                            it,
                            appDetails,
                            it.interstitialThreshold
                        )
                    }
                    // The level-complete helper takes its threshold from interstitialAd, so the
                    // threshold is null when no regular interstitial is configured.
                    allAds.levelCompleteAd?.let {
                        levelCompleteAdHelper?.setAdData(
                            it,
                            appDetails,
                            allAds.interstitialAd?.interstitialThreshold
                        )
                    }

                    // onInitializationComplete fires through the helper when app-open ads exist,
                    // and immediately when the list is null or empty. The outer elvis runs only
                    // when appOpenAd is null, because otherwise the inner expression yields Unit.
                    // In the immediate case the listener runs before the rewarded helpers below
                    // exist, so a rewarded show started from the listener finds no helper.
                    allAds.appOpenAd?.let { appOpenAd ->
                        appOpenAd.ads?.takeIf { it.isNotEmpty() }?.let { _ ->
                            appOpenAdHelper = AppOpenAdHelper(activity, appOpenAd) {
                                adListener.onInitializationComplete()
                            }
                        } ?: adListener.onInitializationComplete()
                    } ?: adListener.onInitializationComplete()

                    allAds.rewardAd?.let { rewardedAdHelper = RewardedAdHelper(activity, it) }

                    allAds.rewardInterstitial?.let {
                        rewardedInterstitialAdHelper = RewardedInterstitialAdHelper(activity, it)
                    }
                }
            }
        }
    }

    /**
     * NetworkManager is created once, and its listener calls this method again with the same
     * callback whenever connectivity returns. Example: internet required and offline gives
     * callback(false); after reconnecting, the retry starts consent and eventually calls
     * callback(true).
     */
    private fun gatherUserConsent(hostActivity: FragmentActivity, callback: (Boolean) -> Unit) {
        Log.e("gatherUserConsent() called")
        // Initialize NetworkManager with a NetworkChangeListener
        if (networkManager == null) {
            networkManager = NetworkManager(
                hostActivity,
                isInternetRequired
            )
            networkManager?.listenNetworkChange(object : NetworkManager.NetworkChangeListener {
                override fun onNetworkChanged(isConnected: Boolean) {
                    if (isConnected) {
                        // Retry gathering consent when network is connected
                        gatherUserConsent(hostActivity, callback)
                    }
                }
            })
        }

        // Check if consent gathering has already started
        if (isConsentGiven) return

        // Proceed when network is available or not required
        if (networkManager?.isInternetAvailable() == true || !isInternetRequired) {
            // Set before consent completes, so repeated network events during gathering do not
            // start a second consent flow.
            isConsentGiven = true

            // Initialize Google Mobile Ads Consent Manager
            val googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(hostActivity, deviceHashIds)
            googleMobileAdsConsentManager
                .gatherConsent(
                    hostActivity,
                    GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
                        callback(true)
                    }
                )
        } else {
            // No internet available
            callback(false)
        }
    }

    /**
     * A second call returns without running its callback. MobileAds.initialize runs on a new
     * background thread, and the test device configuration is applied on that same thread.
     */
    private fun initializeAds(callback: () -> Unit) {
        Log.e("initializeAds() called with: callback = $callback")
        if (isMobileAdsInitialized) return
        isMobileAdsInitialized = true

        if (activity.isFinishing || activity.isDestroyed) return

        Thread {
            // Initialize the Google Mobile Ads SDK on a background thread.
            MobileAds.initialize(activity) { initializationStatus: InitializationStatus? ->
                Log.e("onCreate() initialize status: $initializationStatus")
                callback()
            }
            // Register the given hashed test device ids
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(deviceHashIds)
                .build()

            MobileAds.setRequestConfiguration(configuration)
        }.start()
    }

    /**
     * All the callback-taking show methods follow one pattern: run on the UI thread, hide the
     * banner, let the helper show its ad, then restore the banner before calling back. When
     * getSafe yields null, nothing runs and the caller's callback is never invoked.
     */
    fun showBoxDialog(callback: (Boolean) -> Unit) {
        getSafe(activity)?.runOnUiThread {
            boxAdHelper?.let { helper ->
                hideBanner() // Hide current ad
                helper.showBoxDialog {
                    showBanner() // Show current ad
                    callback(it) // Call the callback with the result
                }
            } ?: callback(true) // If no helper is available, call the callback immediately
        }
    }

    /**
     * Does nothing until setupHelpers has created a banner helper.
     */
    fun hideBanner() = bannerAdHelper?.hideBanner()

    fun showBanner() = bannerAdHelper?.showBanner()

    fun showInterstitialAds(callback: () -> Unit) {
        getSafe(activity)?.runOnUiThread {
            interstitialAdHelper?.let { helper ->
                hideBanner() // Hide current ad
                helper.showInterstitialAd {
                    showBanner() // Show current ad
                    callback() // Call the callback
                }
            } ?: callback() // If no helper is available, call the callback immediately
        }
    }

    /**
     * Same flow as showInterstitialAds, but it uses the separate level-complete helper with its
     * own ad data.
     */
    fun showLevelCompleteAds(callback: () -> Unit) {
        getSafe(activity)?.runOnUiThread {
            levelCompleteAdHelper?.let { helper ->
                hideBanner() // Hide current ad
                helper.showInterstitialAd {
                    showBanner() // Show current ad
                    callback() // Call the callback
                }
            } ?: callback() // If no helper is available, call the callback immediately
        }
    }

    /**
     * The reward identifier is passed through unchanged, so callers can match each result to the
     * request that started it.
     */
    fun showRewardedAds(rewardIdentifier: String, callback: (String, Boolean) -> Unit) {
        getSafe(activity)?.runOnUiThread {
            rewardedAdHelper?.let { helper ->
                hideBanner() // Hide current ad
                helper.showRewardedAd(rewardIdentifier) { identifier, isEarnedReward ->
                    showBanner() // Show current ad
                    callback(identifier, isEarnedReward) // Call the callback with the result
                }
            } ?: callback(rewardIdentifier, false) // If no helper is available, return false for reward
        }
    }

    fun showRewardedInterstitialAds(rewardIdentifier: String, callback: (String, Boolean) -> Unit) {
        getSafe(activity)?.runOnUiThread {
            rewardedInterstitialAdHelper?.let { helper ->
                hideBanner() // Hide current ad
                helper.showRewardedInterstitialAd(rewardIdentifier) { identifier, isEarnedReward ->
                    showBanner() // Show current ad
                    callback(identifier, isEarnedReward) // Call the callback
                }
            } ?: callback(rewardIdentifier, false) // If no helper is available, return false for reward
        }
    }

    /**
     * There is no caller callback here. The banner is hidden even if the more-apps helper never
     * received data, and it comes back only through the helper's callBack.
     */
    fun showMoreApps() {
        Log.d("showMoreApps() called")

        getSafe(activity)?.runOnUiThread {
            hideBanner()
            moreAppsAdHelper?.showMoreApps(
                callBack = {
                    showBanner()
                }
            )
        }
    }

    /**
     * The dialog cannot be cancelled, and its button opens the store listing without dismissing
     * it, so the app stays blocked behind it.
     */
    private fun showUpdateDialog() {
        if (activity.isFinishing || activity.isDestroyed) return

        activity.runOnUiThread {
            val builder = AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)

            val v: View = LayoutInflater.from(activity).inflate(R.layout.dialog_app_update, null)
            builder.setView(v)

            val btnUpdate: AppCompatImageView = v.findViewById(R.id.btnUpdate)

            btnUpdate.setOnClickListener {

                if (activity.isFinishing || activity.isDestroyed) return@setOnClickListener

                val packageName = activity.packageName
                Utils.openAppInPlayStore(activity, packageName, "", "")
            }

            val alertDialog = builder.setCancelable(false).show()
            // requireNonNull throws if the shown dialog has no window; otherwise the window is
            // made transparent so the inflated layout supplies the visible background.
            Objects.requireNonNull(alertDialog?.window)
                ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Runs from onAppClosed or from the host. It releases every ad helper that was created, stops
     * network monitoring and unregisters the lifecycle tracker.
     */
    fun destroy() {
        Log.d("destroy() called")

        bannerAdHelper?.onDestroy()
        boxAdHelper?.onDestroy()
        interstitialAdHelper?.onDestroy()
        levelCompleteAdHelper?.onDestroy()
        appOpenAdHelper?.onDestroy()
        rewardedAdHelper?.onDestroy()
        rewardedInterstitialAdHelper?.onDestroy()

        // Stop monitoring the network
        networkManager?.disconnect()
        // Stop hearing the app's lifecycle, which would keep this manager and its activity alive
        lifecycleTracker?.let { (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it) }
    }

}
