/*
 * Creates shareable dynamic links through ChottuLink and gives JavaScript a link that arrived
 * before it asked for one. createDynamicLink builds the request on the UI thread and settles its
 * promise from the builder's success or failure listener. pendingLink is set from outside the
 * module through setPendingLink and is read once by getInitialLink.
 */
package com.zentavio

import android.net.Uri
import com.chottulink.lib.ChottuLink
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class ChottuLinkModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  /**
   * pendingLink lives in the companion, so it can be stored before any module instance exists and
   * is shared by every instance.
   */
  companion object {
    private var pendingLink: String? = null
    fun setPendingLink(link: String?) {
      pendingLink = link
    }
  }


  override fun getName(): String = "ChottuLinkModule"

  @ReactMethod
  fun createDynamicLink(
          destinationURL: String,
          domain: String,
          linkName: String,
          selectedPath: String,
          socialParams: ReadableMap,
          promise: Promise
  ) {
    val activity = currentActivity
    if (activity == null) {
      promise.reject("NO_ACTIVITY", "Current activity is null")
      return
    }

    activity.runOnUiThread {
      try {
        val linkBuilder =
                ChottuLink.createDynamicLink()
                        .setLink(Uri.parse(destinationURL))
                        .setDomain(domain)
                        .androidBehavior(2)
                        .iosBehavior(2)
                        .setLinkName(linkName)
                        .setSelectedPath(selectedPath)
                        .setSocialTitle(socialParams.getString("title") ?: "")
                        .setSocialDescription(socialParams.getString("description") ?: "")
                        .setSocialImageUrl(socialParams.getString("imageUrl") ?: "")
                        .build()

        linkBuilder
                .addOnSuccessListener { dynamicLink ->
                  dynamicLink?.uri?.toString()?.let {
                    promise.resolve(it)
                  } ?: promise.reject("NULL_LINK", "Dynamic link creation returned null URI")
                }
                .addOnFailureListener { e ->
                  promise.reject("CREATE_FAILED", "Failed to create dynamic link", e)
                }

      } catch (e: Exception) {
        promise.reject("EXCEPTION", e.message, e)
      }
    }
  }

  @ReactMethod
  fun getInitialLink(promise: Promise) {
    // The first call returns the stored link and clears it. Later calls resolve null until
    // setPendingLink stores another link.
    if (pendingLink != null) {
      promise.resolve(pendingLink)
      pendingLink = null  // consume it
    } else {
      promise.resolve(null)
    }
  }
}
