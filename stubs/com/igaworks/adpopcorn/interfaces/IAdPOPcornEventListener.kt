/* Stand-in for the AdPopcorn SDK's event listener (see com.igaworks.adpopcorn.Adpopcorn). */
package com.igaworks.adpopcorn.interfaces

interface IAdPOPcornEventListener {
    fun OnAgreePrivacy()
    fun OnDisagreePrivacy()
    fun OnClosedOfferWallPage()
    fun OnCompletedCampaign()
}
