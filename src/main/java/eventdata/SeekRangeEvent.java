package eventdata;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.ui.models.SeekRange;

/**
 * The player's internal event (SEEK_RANGE) that carries the seekable range of the current item.
 */
public class SeekRangeEvent extends Event {
    public final SeekRange seekRange;

    public SeekRangeEvent(JWPlayer player, SeekRange seekRange) {
        super(player);
        this.seekRange = seekRange;
    }
}
