/*
 * Builds one instance of each of the app's six native modules, all bound to the context they are
 * given.
 */
package com.zentavio

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/** Registers the app's native modules with React Native. */
class ZentavioPackage : ReactPackage {
    /**
     * A new call makes new instances, which is how the test helper's activity-free context gets
     * its own modules.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
        AaidModule(reactContext),
        AdMobManager(reactContext),
        AdPopcornModule(reactContext),
        ChottuLinkModule(reactContext),
        GreenpModule(reactContext),
        TapjoyModule(reactContext),
    )
}
