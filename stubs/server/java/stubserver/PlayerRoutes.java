package stubserver;

/** Drama detail, the player, danmaku, comments and sharing. */
public final class PlayerRoutes {

    private PlayerRoutes() {
    }

    public static void register(Router r, State s) {
    }
}
