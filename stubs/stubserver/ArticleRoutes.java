package stubserver;

/** Routes of knowledge centre (articles/*, share/shareRecord). */
final class ArticleRoutes {
    private ArticleRoutes() {
    }

    static void register(StubServer s) {
    }
}
