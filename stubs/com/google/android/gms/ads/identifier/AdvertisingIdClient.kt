/*
 * Stand-in for Google's advertising id client, which needs Google Play services on the device.
 * The device's id is made once (a random UUID) and kept in SharedPreferences. Like the real client,
 * it refuses the main thread.
 */
package com.google.android.gms.ads.identifier

import android.content.Context
import android.os.Looper
import java.util.UUID

object AdvertisingIdClient {
    class Info(val id: String?)

    @Synchronized
    fun getAdvertisingIdInfo(context: Context): Info {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Calling this from your main thread can lead to deadlock" }
        val prefs = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE)
        val id = prefs.getString("id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("id", it).commit()
        }
        return Info(id)
    }
}
