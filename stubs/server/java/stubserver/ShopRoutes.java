package stubserver;

/** The shop: goods, cart, orders, addresses, logistics. */
public final class ShopRoutes {

    private ShopRoutes() {
    }

    public static void register(Router r, State s) {
    }
}
