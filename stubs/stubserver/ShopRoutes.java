package stubserver;

/** Routes of shop, products, cart, coupons, orders and payment. */
final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StubServer s) {
    }
}
