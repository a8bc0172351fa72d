package stubserver;

/** Routes of withholdings (withhold/*). */
final class WithholdRoutes {
    private WithholdRoutes() {
    }

    static void register(StubServer s) {
    }
}
