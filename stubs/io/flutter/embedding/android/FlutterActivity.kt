/* Stand-in for the Flutter engine's activity: a plain Activity. */
package io.flutter.embedding.android

import android.app.Activity

open class FlutterActivity : Activity()
