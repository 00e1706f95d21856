package com.dalrotix.lib.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.view.Window
import com.dalrotix.lib.databinding.DialogNoInternetBinding

/**
 * Watches the connection. When internet is required, a dialog that cannot be cancelled covers the
 * screen while offline.
 */
class NetworkManager(private val activity: Activity, private val isInternetRequired: Boolean) {

    interface NetworkChangeListener {
        fun onNetworkChanged(isConnected: Boolean)
    }

    private val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var listener: NetworkChangeListener? = null
    private var noInternetDialog: Dialog? = null

    /**
     * Reports every connect and loss to the listener on the main thread. The current state is only
     * applied to the dialog, so an offline start shows it at once.
     */
    fun listenNetworkChange(listener: NetworkChangeListener) {
        this.listener = listener
        // Callbacks come on a binder thread on devices.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The dialog and the listener must be touched on the main thread.
                activity.runOnUiThread { onNetworkChanged(true) }
            }

            override fun onLost(network: Network) {
                activity.runOnUiThread { onNetworkChanged(false) }
            }
        }
        networkCallback = callback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The default network only, so changes of other networks aren't reported.
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            // Before API 24, any network with internet, so the loss of one of several networks
            // reports offline.
            connectivityManager.registerNetworkCallback(request, callback)
        }
        updateNoInternetDialog(isInternetAvailable())
    }

    /**
     * No active network gives null, which counts as offline.
     */
    @Suppress("DEPRECATION")
    fun isInternetAvailable(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    /** Stops listening and closes the dialog. */
    fun disconnect() {
        // A second call finds no callback and unregisters nothing.
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        networkCallback = null
        listener = null
        noInternetDialog?.dismiss()
    }

    private fun onNetworkChanged(isConnected: Boolean) {
        // A change posted before disconnect() is dropped.
        if (networkCallback == null) return
        updateNoInternetDialog(isConnected)
        listener?.onNetworkChanged(isConnected)
    }

    private fun updateNoInternetDialog(isConnected: Boolean) {
        if (!isInternetRequired) return
        if (isConnected) {
            // Dismissed, not dropped: the same dialog is shown again on the next loss.
            noInternetDialog?.dismiss()
        } else if (noInternetDialog?.isShowing != true && !activity.isFinishing && !activity.isDestroyed) {
            val dialog = noInternetDialog ?: Dialog(activity).apply {
                // Must come before setContentView, or the window rejects the feature request.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(DialogNoInternetBinding.inflate(activity.layoutInflater).root)
                // Back and outside taps can't close it; only a reconnect or disconnect() can.
                setCancelable(false)
                // Transparent, so only the inflated layout's own background shows.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            noInternetDialog = dialog
            dialog.show()
        }
    }
}
