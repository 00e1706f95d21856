package com.dalrotix.lib.helpers

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.extensions.getSafe
import com.dalrotix.lib.ui.activities.MoreAppsActivity
import com.google.gson.Gson

class MoreAppsAdHelper(private val activity: FragmentActivity) {

    private var adModel: AdModel? = null
    private var callBack: (() -> Unit)? = null

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    init {
        // Registered while the helper is built, since the activity result API needs registration
        // before the activity is started. The callback runs when MoreAppsActivity closes.
        resultLauncher = activity.getSafe()?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            callBack?.invoke()
        }
    }

    fun setAdData(adModel: AdModel) {
        this.adModel = adModel
    }

    /**
     * Opens the more-apps screen when the model has apps to list, else calls callBack at once.
     */
    fun showMoreApps(callBack: () -> Unit) {
        // Stored for the result callback when MoreAppsActivity returns; a later call replaces it.
        this.callBack = callBack
        val model = adModel
        // With no model or an empty app list there is nothing to show, so the flow goes on at
        // once.
        if (model != null && model.getMoreAppsList().isNotEmpty()) {
            val intent = Intent(activity, MoreAppsActivity::class.java)
            // The whole model travels as JSON under KEY_AD_MODEL, the key MoreAppsActivity reads.
            intent.putExtra("KEY_AD_MODEL", Gson().toJson(model))
            resultLauncher?.launch(intent)
        } else {
            callBack()
        }
    }
}
