/*
 * Stand-in for the AdPopcorn offerwall SDK, an ad service that can't be had here. It keeps the user
 * id, the event listener and what was opened: "offerwall", or the key of a bridge.
 */
package com.igaworks.adpopcorn

import android.content.Context
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener

object Adpopcorn {
    var userId: String? = null
    var eventListener: IAdPOPcornEventListener? = null
    var opened: String? = null

    fun setUserId(context: Context, userId: String) {
        this.userId = userId
    }

    fun setEventListener(context: Context, listener: IAdPOPcornEventListener) {
        eventListener = listener
    }

    fun openOfferwall(context: Context) {
        opened = "offerwall"
    }

    fun openBridge(context: Context, key: String) {
        opened = key
    }
}
