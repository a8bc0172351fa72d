package stubserver;

/** Routes of the agent me tab (licence, certification, policy templates). */
final class AgentMeRoutes {
    private AgentMeRoutes() {
    }

    static void register(StubServer s) {
    }
}
