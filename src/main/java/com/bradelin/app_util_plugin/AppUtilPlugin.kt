/*
 * Connects Dart calls on the "app_util_plugin" method channel to Android. Attaching stores the
 * application context and registers this handler. Each call is then dispatched by its method name,
 * and unknown names get notImplemented. Detaching unregisters the handler.
 */
package com.bradelin.app_util_plugin

import android.content.Context
import android.content.Intent
import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class AppUtilPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private var channel: MethodChannel? = null
    private var mContext: Context? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // Kept for the home-screen launch, whose non-null assertion relies on attachment having
        // run first.
        mContext = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "app_util_plugin")
        channel!!.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when {
            call.method == "getPlatformVersion" -> {
                result.success("Android ${Build.VERSION.RELEASE}")
            }
            call.method == "checkUpdateApp" -> {
                // Does nothing and sends no reply.
            }
            call.method == "navigateToSystemHome" -> {
                val intent = Intent()
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_HOME)
                // NEW_TASK is needed because the launch starts from a non-activity context; this
                // branch sends no reply to the result.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext!!.startActivity(intent)
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel!!.setMethodCallHandler(null)
    }
}
