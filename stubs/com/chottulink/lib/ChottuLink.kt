/*
 * Replacement for the ChottuLink SDK: neither it nor its link service can be had here. The built
 * request answers on the main looper: its link is https://<domain>/<selectedPath>, and a blank
 * domain or a destination that isn't an absolute URL is a failure.
 */
package com.chottulink.lib

import android.net.Uri
import android.os.Handler
import android.os.Looper

object ChottuLink {
    fun createDynamicLink() = LinkBuilder()
}

class DynamicLink(val uri: Uri?)

class LinkBuilder {
    private var link: Uri? = null
    private var domain = ""
    private var selectedPath = ""

    fun setLink(link: Uri) = apply { this.link = link }
    fun setDomain(domain: String) = apply { this.domain = domain }
    fun androidBehavior(behavior: Int) = this
    fun iosBehavior(behavior: Int) = this
    fun setLinkName(linkName: String) = this
    fun setSelectedPath(selectedPath: String) = apply { this.selectedPath = selectedPath }
    fun setSocialTitle(title: String) = this
    fun setSocialDescription(description: String) = this
    fun setSocialImageUrl(imageUrl: String) = this

    fun build() = LinkTask(runCatching {
        require(domain.isNotBlank()) { "domain is blank" }
        require(link?.isAbsolute == true && !link?.host.isNullOrEmpty()) { "destination is not an absolute URL: $link" }
        DynamicLink(Uri.parse("https://$domain/$selectedPath"))
    })
}

class LinkTask(result: Result<DynamicLink>) {
    private var onSuccess: ((DynamicLink?) -> Unit)? = null
    private var onFailure: ((Exception) -> Unit)? = null

    init {
        Handler(Looper.getMainLooper()).post {
            result.fold({ onSuccess?.invoke(it) }, { onFailure?.invoke(it as Exception) })
        }
    }

    fun addOnSuccessListener(listener: (DynamicLink?) -> Unit) = apply { onSuccess = listener }
    fun addOnFailureListener(listener: (Exception) -> Unit) = apply { onFailure = listener }
}
