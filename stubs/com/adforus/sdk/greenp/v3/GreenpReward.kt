/*
 * Stand-in for the Greenp offerwall SDK, an ad service that can't be had here. Init fails for a
 * blank app code or user id; the builder opens the offerwall of its app key, which is kept in
 * openedOfferwall.
 */
package com.adforus.sdk.greenp.v3

import android.app.Activity
import android.content.Context

object GreenpReward {
    var openedOfferwall: String? = null

    interface OnGreenpRewardListener {
        fun onResult(result: Boolean, msg: String)
    }

    fun init(context: Context, appCode: String, userId: String, listener: OnGreenpRewardListener) {
        if (appCode.isBlank() || userId.isBlank()) {
            listener.onResult(false, "appCode and userId are required")
        } else {
            listener.onResult(true, "initialized")
        }
    }

    fun getOfferwallBuilder() = OfferwallBuilder()
}

class OfferwallBuilder {
    private var appUniqKey: String? = null

    fun setAppUniqKey(appUniqKey: String) = apply { this.appUniqKey = appUniqKey }

    fun showOfferwall(activity: Activity) {
        GreenpReward.openedOfferwall = appUniqKey
    }
}
