package app.cast;

/**
 * Built by CastPlugin.loadMedia before each media session; it holds no state.
 */
public final class SecondaryArticleAdapter {

    public SecondaryArticleAdapter() {
    }
}
