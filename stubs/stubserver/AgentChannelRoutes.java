package stubserver;

/** Routes of the agent channel and merchant tabs (agent/mgt/*, merMgt/*). */
final class AgentChannelRoutes {
    private AgentChannelRoutes() {
    }

    static void register(StubServer s) {
    }
}
