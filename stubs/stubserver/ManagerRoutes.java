package stubserver;

/** Routes of client data manager and merchant statistics (statis/*, merMgt/unActivatedList, unStandardList). */
final class ManagerRoutes {
    private ManagerRoutes() {
    }

    static void register(StubServer s) {
    }
}
