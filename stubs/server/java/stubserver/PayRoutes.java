package stubserver;

/** Buying, rewards, cherish, recharge and payment, trade records, drama manager. */
public final class PayRoutes {

    private PayRoutes() {
    }

    public static void register(Router r, State s) {
    }
}
