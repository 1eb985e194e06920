// Stand-in for Flutter's embedding (not served): the messenger between a host and its plug-ins.
// It keeps one handler per channel name and delivers a host's calls to it; a call to a channel
// with no handler is answered as not implemented, as Flutter answers a missing plug-in.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    /**
     * Takes a MethodCallHandler, where Flutter's BinaryMessenger takes a BinaryMessageHandler
     * working on encoded bytes.
     */
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The host's side: sends a method call down a channel. */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
