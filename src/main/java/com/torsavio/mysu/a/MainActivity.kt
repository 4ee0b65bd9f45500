package com.torsavio.mysu.a

import io.flutter.embedding.android.FlutterActivity

/**
 * Body is empty, so all behavior comes from FlutterActivity unchanged.
 */
class MainActivity: FlutterActivity() {
}
