// Stand-in for Google Mobile Ads (not served here): the native ad's media view (shows nothing here). A real View, so layouts can hold it.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
