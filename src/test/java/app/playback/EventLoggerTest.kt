/*
 * Checks that EventLogger hands an internal error to the sink given at construction, as the same
 * exception object. It also checks that it reports an audio underrun as one entry that carries no
 * exception.
 */
package app.playback

import com.longtailvideo.jwplayer.c.h_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class EventLoggerTest {

    /**
     * Keeps every value the sink lambda receives, in order, with nulls included.
     */
    private val reported = ArrayList<Exception?>()
    private val logger = EventLogger(h_2 { reported.add(it) })

    @Test
    fun internalErrorReachesThePlayersErrorListener() {
        val failure = IOException("segment 404")

        logger.logInternalError("loadError", failure)

        assertEquals(1, reported.size)
        assertSame(failure, reported[0])
    }

    @Test
    fun audioUnderrunIsReportedWithoutAnException() {
        logger.onAudioUnderrun(4096, 85, 120)

        assertEquals(listOf<Exception?>(null), reported)
    }
}
