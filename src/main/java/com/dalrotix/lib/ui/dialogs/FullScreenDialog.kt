package com.dalrotix.lib.ui.dialogs

import android.app.Activity
import android.app.Dialog
import androidx.annotation.LayoutRes

/**
 * A full-screen dialog showing one layout, which the user can't cancel; its owner dismisses it.
 */
class FullScreenDialog(activity: Activity, @LayoutRes layoutRes: Int) :
    Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    init {
        setContentView(layoutRes)
        // The back key doesn't close it either, so it stays until its owner calls dismiss().
        setCancelable(false)
    }
}
