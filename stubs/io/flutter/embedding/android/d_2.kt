/* Stand-in for the Flutter engine's activity, under the name the code uses: a plain Activity. */
package io.flutter.embedding.android

import android.app.Activity

open class d_2 : Activity()
