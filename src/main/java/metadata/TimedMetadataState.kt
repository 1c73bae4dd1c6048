package metadata

import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.ExoPlayer
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent
import com.jwplayer.pub.api.media.meta.MetadataCue

/**
 * In-playlist timed metadata of the current item: the events already scheduled, the player messages
 * that deliver them at their positions, and the handler of the cues they make.
 */
class TimedMetadataState(
    @JvmField val cueHandler: CueHandler,
    @JvmField var playerHolder: PlayerHolder?,
    @JvmField val listener: (InPlaylistTimedMetadataEvent) -> Unit
) : PlayerMessage.Target {
    @JvmField
    val deliveredEvents = ArrayList<InPlaylistTimedMetadataEvent>()
    @JvmField
    val pendingMessages = ArrayList<PlayerMessage>()
    /** Wall-clock time of the stream's start, in ms. */
    @JvmField
    var startOffsetMs = 0L

    override fun handleMessage(messageType: Int, payload: Any?) {
        if (payload is InPlaylistTimedMetadataEvent) {
            listener(payload)
        }
    }

    /** Hands cues to [onCue]; cues that start later wait in [queuedCues]. */
    class CueHandler(@JvmField val onCue: (MetadataCue) -> Unit) {
        @JvmField
        val queuedCues = ArrayList<MetadataCue>()

        fun dispatch(cue: MetadataCue) = onCue(cue)
    }

    /** The player that the messages are created on. */
    class PlayerHolder(@JvmField val exoPlayer: ExoPlayer)
}
