// Stand-in for Flutter's embedding (not served): a method call's name and arguments.
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;

    /**
     * Drops the arguments; Flutter's MethodCall keeps them, readable through arguments and
     * argument(key).
     */
    public MethodCall(String method, Object arguments) {
        this.method = method;
    }
}
