/*
 * Stand-in for the Tapjoy offerwall SDK, an ad service that can't be had here. Connecting fails for
 * a blank SDK key; a named placement of a connected SDK has content, and before a connect its request fails.
 */
package com.tapjoy

import android.app.Activity
import android.content.Context
import java.util.Hashtable

object Tapjoy {
    var isConnected = false
    private var activity: Activity? = null

    /**
     * Calls the listener synchronously; the real Tapjoy SDK connects over the network and answers
     * later.
     */
    fun connect(context: Context?, sdkKey: String, flags: Hashtable<String?, Any?>, listener: TJConnectListener) {
        isConnected = sdkKey.isNotBlank()
        if (isConnected) listener.onConnectSuccess() else listener.onConnectFailure(1, "SDK key is blank")
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun getPlacement(name: String, listener: TJPlacementListener) = TJPlacement(name, listener)
}

abstract class TJConnectListener {
    abstract fun onConnectSuccess()
    abstract fun onConnectFailure(code: Int, message: String)
}

class TJPlacement(val name: String, private val listener: TJPlacementListener) {
    private var contentAvailable = false
    var isContentShown = false
        private set

    fun isContentAvailable() = contentAvailable

    fun requestContent() {
        if (!Tapjoy.isConnected) return listener.onRequestFailure(this, TJError(-1, "Tapjoy is not connected"))
        contentAvailable = name.isNotBlank()
        listener.onRequestSuccess(this)
    }

    /**
     * Marks content shown even when none is available, unlike Tapjoy, which shows only ready
     * content.
     */
    fun showContent() {
        isContentShown = true
        listener.onContentShow(this)
    }
}

interface TJPlacementListener {
    fun onRequestSuccess(tjPlacement: TJPlacement)
    fun onRequestFailure(tjPlacement: TJPlacement, tjError: TJError)
    fun onContentReady(tjPlacement: TJPlacement)
    fun onContentShow(tjPlacement: TJPlacement)
    fun onContentDismiss(tjPlacement: TJPlacement)
    fun onClick(tjPlacement: TJPlacement)
    fun onRewardRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, itemId: String, quantity: Int)
    fun onPurchaseRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, productId: String)
}

class TJError(val code: Int, val message: String)

interface TJActionRequest
