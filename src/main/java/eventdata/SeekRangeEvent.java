package eventdata;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.ui.models.SeekRange;

/**
 * The player's internal SEEK_RANGE event: the seekable window of the current item.
 */
public class SeekRangeEvent extends Event {
    public final SeekRange seekRange;

    public SeekRangeEvent(JWPlayer player, SeekRange seekRange) {
        super(player);
        this.seekRange = seekRange;
    }
}
