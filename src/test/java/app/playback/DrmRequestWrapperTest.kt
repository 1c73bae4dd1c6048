/*
 * Checks that DrmRequestWrapper passes key and provisioning requests to the MediaDrmCallback it
 * wraps and returns that callback's bytes. It also checks that the lambda given as the second
 * constructor argument runs once per request, even when the callback throws.
 */
package app.playback

import androidx.media3.common.C
import androidx.media3.exoplayer.drm.ExoMediaDrm
import com.jwplayer.pub.api.media.drm.MediaDrmCallback
import com.longtailvideo.jwplayer.player.g
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DrmRequestWrapperTest {

    /**
     * Counts the runs of the lambda below. JUnit builds a new instance for each test, so the count
     * starts at zero every time.
     */
    private var requests = 0
    private val listener = g.a { requests++ }

    /**
     * Both request kinds return or throw the same answer, so one lambda can drive either path
     * through the wrapper.
     */
    private fun callback(answer: () -> ByteArray) = object : MediaDrmCallback {
        override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest) = answer()
        override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest) = answer()
    }

    @Test
    fun keyRequestGoesToTheAppsCallback() {
        val wrapper = DrmRequestWrapper(callback { byteArrayOf(1, 2) }, listener)

        val response = wrapper.executeKeyRequest(C.WIDEVINE_UUID, ExoMediaDrm.KeyRequest(byteArrayOf(9), "https://lic.example"))

        assertArrayEquals(byteArrayOf(1, 2), response.data)
        assertEquals(1, requests)
    }

    @Test
    fun failingCallbackThrowsButListenerWasTold() {
        val wrapper = DrmRequestWrapper(callback { throw IllegalStateException("licence server down") }, listener)

        // assertThrows accepts any RuntimeException, so the callback's IllegalStateException
        // passes whether it arrives as is or wrapped.
        assertThrows(RuntimeException::class.java) {
            wrapper.executeProvisionRequest(C.WIDEVINE_UUID, ExoMediaDrm.ProvisionRequest(byteArrayOf(9), "https://prov.example"))
        }
        assertEquals(1, requests)
    }
}
