package stubserver;

/** The Mine tab's lists: watch records, collections, follows, chases, feedback, messages. */
public final class MineRoutes {

    private MineRoutes() {
    }

    public static void register(Router r, State s) {
    }
}
