package app.cast;

import com.google.android.gms.cast.framework.CastSession;

/**
 * Holds the cast session that the captions controller chain reads the remote client from.
 */
public final class CastHolder {

    public final CastSession castConnection;

    public CastHolder(CastSession castConnection) {
        this.castConnection = castConnection;
    }
}
