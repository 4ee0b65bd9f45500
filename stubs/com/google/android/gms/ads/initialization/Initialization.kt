/* Stand-in for Google Mobile Ads, an ad service that can't be had here (see MobileAds). */
package com.google.android.gms.ads.initialization

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
