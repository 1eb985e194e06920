// Stand-in for Flutter's embedding (not served): FlutterActivity, here a plain Activity with no
// Flutter engine behind it, so that the app's Kotlin MainActivity compiles.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
