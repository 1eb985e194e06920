/*
 * Hosts the Flutter app with FlutterActivity's default behaviour and adds nothing of its own.
 */
package com.brimelor.radiodramas

import io.flutter.embedding.android.FlutterActivity

class MainActivity: FlutterActivity() {}
