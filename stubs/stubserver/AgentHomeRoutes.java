package stubserver;

/** Routes of the agent home tab (agent info, bills, devices, merchants, policies to issue, terminals). */
final class AgentHomeRoutes {
    private AgentHomeRoutes() {
    }

    static void register(StubServer s) {
    }
}
