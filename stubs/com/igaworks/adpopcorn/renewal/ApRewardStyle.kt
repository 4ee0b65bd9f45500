/* Stand-in for the AdPopcorn SDK's offerwall style (see com.igaworks.adpopcorn.Adpopcorn). */
package com.igaworks.adpopcorn.renewal

object ApRewardStyle {
    var offerwallTitle: String? = null
}
