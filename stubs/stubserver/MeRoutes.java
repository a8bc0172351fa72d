package stubserver;

/** Routes of the client me tab (profile, certification, bank cards, addresses, machines). */
final class MeRoutes {
    private MeRoutes() {
    }

    static void register(StubServer s) {
    }
}
