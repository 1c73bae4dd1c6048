/*
 * Error event carrying an extra integer sub-code beside the error code, passing null as
 * ErrorEvent's third argument.
 */
package player.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.ErrorEvent;

public final class PlayerErrorEvent extends ErrorEvent {

    public final int subCode;

    public PlayerErrorEvent(JWPlayer player, String message, int subCode, int errorCode) {
        super(player, message, null, errorCode);
        this.subCode = subCode;
    }
}
