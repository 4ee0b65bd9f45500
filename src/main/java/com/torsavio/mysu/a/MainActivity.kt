package com.torsavio.mysu.a

import io.flutter.embedding.android.d_2

/**
 * Body is empty, so all behavior comes from d_2 unchanged.
 */
class MainActivity: d_2() {
}
