package app.cast;

import cast.session.CastConnection;

/**
 * Holds the connection to the cast device that the captions controller chain reads the remote
 * client from.
 */
public final class CastHolder {

    public final CastConnection castConnection;

    public CastHolder(CastConnection castConnection) {
        this.castConnection = castConnection;
    }
}
