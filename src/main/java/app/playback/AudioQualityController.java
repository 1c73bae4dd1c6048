/*
 * Tracks the quality levels and audio tracks offered to the player and switches between them. It
 * reports each change as an event through the event bridge, tagged with the quoted instance id.
 * Slot 0 of selectedIndices follows quality and slot 1 follows audio, while captions are handed to
 * the caption selector. updateAudioTracks rebuilds the audio list from the player's formats and
 * picks the one equal to the active audio format. selectTrack later maps a list position back to a
 * format position by language and MIME subtype, and findQualityLevel looks up the level matching a
 * video format.
 */
package app.playback;

import android.os.Handler;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;

import com.google.firebase.firestore.remote.DispatchRunnable;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.longtailvideo.jwplayer.player.h_2;
import com.longtailvideo.jwplayer.player.m_2;
import com.longtailvideo.jwplayer.player.PlayerWrapper;
import com.dortedex.abc.R;

import app.json2.AudioTrackJson;
import app.json2.QualityJsonMapper;
import captions.CaptionSelector;
import lang.LanguageUtils;
import player.bridge.AudioTrackController;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

import util.StringUtils;

public final class AudioQualityController implements m_2 {
    public final AudioTrackController eventBridge;
    public PlayerWrapper player;
    public final CaptionSelector captionController;
    public boolean isActive;
    /**
     * Holds QualityLevel entries; a position in this list is what selectTrack(0, ...) receives and
     * reports in its event.
     */
    public final LinkedList qualityLevels;
    /**
     * Holds the AudioTrack entries built by updateAudioTracks, which leaves out excluded codecs,
     * so positions here can differ from format positions in the player.
     */
    public final LinkedList audioTracks;
    /**
     * Both slots start at -1. Slot 0 stores the chosen level's playlist position; slot 1 stores an
     * audio position, which updateAudioTracks finally sets to the position in audioTracks.
     */
    public final int[] selectedIndices;
    public final QualityJsonMapper qualityMapper;
    public final AudioTrackJson audioTrackMapper;
    public final Handler handler;
    public final String unknownTrackName;
    public final String instanceId;
    public final String autoLabel;
    /**
     * Compared against 2 in updateAudioTracks before a delayed runnable is posted.
     */
    public int audioRetryCount;

    /**
     * Lista de codecs excluidos al listar audio tracks.
     */
    public static final OpusCodecList excludedCodecs = new OpusCodecList();

    /**
     * Types other than 0, 1 and 2 are ignored. For quality, an index at or beyond the list size
     * does nothing; for audio, index must lie inside audioTracks or get throws.
     */
    public final void selectTrack(int trackType, int index) {
        if (trackType == 0) {
            if (qualityLevels.size() > index) {
                // Example: picking list entry 2 whose playlist position is 5 passes 5 to the
                // player and stores 5 in slot 0, while the event below reports index 2.
                int val = ((QualityLevel) qualityLevels.get(index)).getPlaylistPosition();
                player.n(0, val);
                selectedIndices[0] = val;
                qualityMapper.getClass();
                // The event carries the whole level list as JSON plus the chosen list index, both
                // as strings.
                JSONArray res = QualityJsonMapper.toJsonArray(qualityLevels);
                AudioTrackController controller = eventBridge;
                AudioTrackController bridge = (AudioTrackController) controller.bridge;
                String tag = instanceId;
                bridge.sendEvent("'qualityChanged'", StringUtils.wrap("'", tag, "'"), res.toString(), String.valueOf(index));
                // A playlist position of -1 skips the quality-change notice, but the
                // qualityChanged event above has already been sent.
                if (val != -1) {
                    controller.sendQualityChange(tag, false, (QualityLevel) qualityLevels.get(index), VisualQualityEvent.Reason.API.name());
                }
            }
        } else if (trackType == 1) {
            // Searches the player's audio formats for one whose language equals the track's (two
            // nulls also match) and whose MIME type without the audio/ prefix equals the group id,
            // e.g. audio/mp4a-latm matching group mp4a-latm.
            ArrayList tracks = player.a(1);
            AudioTrack newTrack = (AudioTrack) audioTracks.get(index);
            int res = 0;
            while (true) {
                if (res < tracks.size()) {
                    Format next = (Format) tracks.get(res);
                    String langStr = newTrack.getLanguage();
                    if (Objects.equals(langStr, next.language)) {
                        String groupId = newTrack.getGroupId();
                        if (Objects.equals(groupId, next.sampleMimeType.replace("audio/", ""))) {
                            break;
                        }
                    }
                    ++res;
                    continue;
                }
                // No matching format: fall back to the requested index
                res = index;
                break;
            }
            // The player gets the format position found above, while slot 1 keeps the audioTracks
            // position the caller passed.
            player.n(1, res);
            selectedIndices[1] = index;
        } else if (trackType == 2) {
            // Captions take no slot in selectedIndices; the caption selector alone holds that
            // choice.
            captionController.selectTrack(index);
        }
    }

    /**
     * Expects player to be an ExoPlayerWrapper, otherwise the casts throw; format holds the
     * player's audio formats in player order.
     */
    public final void updateAudioTracks(List format) {
        ExoPlayerWrapper exoWrapper = (ExoPlayerWrapper) player;
        Format activeFormat = exoWrapper.player.getAudioFormat();
        int targetIndex = 0;

        // A format is chosen only when every compared field equals the active audio format's;
        // Util.areEqual treats two nulls as equal. With no active format or no match, position 0
        // is used.
        if (activeFormat != null) {
            int indexVal = 0;
            while (true) {
                if (indexVal >= format.size()) {
                    break;
                }

                targetIndex = 0;
                Format next = (Format) format.get(indexVal);

                if (next.averageBitrate == activeFormat.averageBitrate) {
                    if (next.peakBitrate == activeFormat.peakBitrate) {
                        if (next.channelCount == activeFormat.channelCount) {
                            String id = next.id;
                            if (Util.areEqual(id, activeFormat.id)) {
                                String label = next.label;
                                if (Util.areEqual(label, activeFormat.label)) {
                                    String codecs = next.codecs;
                                    if (Util.areEqual(codecs, activeFormat.codecs)) {
                                        String sampleMimeType = next.sampleMimeType;
                                        if (Util.areEqual(sampleMimeType, activeFormat.sampleMimeType)) {
                                            String language = next.language;
                                            if (Util.areEqual(language, activeFormat.language)) {
                                                targetIndex = indexVal;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                indexVal++;
                targetIndex = 0;
            }
        }

        // The audio format may not be known yet: retry shortly
        if (((ExoPlayerWrapper) this.player).player.getAudioFormat() == null && audioRetryCount < 2) {
            // Nothing is rebuilt or sent in this branch; the runnable carries this controller and
            // the same format list and runs 200 ms later.
            DispatchRunnable res = new DispatchRunnable(20, this, format);
            handler.postDelayed(res, 200L);
        } else {
            int sIndex = targetIndex;
            // Slot 1 first holds the format position; the loop below replaces it with the list
            // position when that format is kept.
            player.l(sIndex);
            selectedIndices[1] = sIndex;
            audioTracks.clear();
            int index = 0;
            while (index < format.size()) {
                Format next = (Format) format.get(index);

                // The display name falls back from the label to the language's display name, then
                // to the format id, then to the unknown-track string.
                String displayName = next.label;
                if (displayName == null) {
                    String langCode = next.language;
                    String unknownLabel = unknownTrackName;

                    if (langCode != null) {
                        displayName = LanguageUtils.getDisplayLanguage(langCode, unknownLabel);
                    } else {
                        displayName = next.id;
                        if (displayName == null) {
                            displayName = unknownLabel;
                        }
                    }
                }

                // The fourth argument flags the chosen format; the group id is the MIME subtype,
                // the same form selectTrack compares against.
                AudioTrack tempTrack = new AudioTrack(displayName, next.language, next.sampleMimeType.replace("audio/", ""), index == sIndex, true);

                // Excluded codecs are left out of the list, so the index sent below is the
                // selected track's position in that list rather than its format position.
                if (!excludedCodecs.contains(next.codecs)) {
                    if (index == sIndex) {
                        // Example: formats whose codecs are opus, mp4a.40.2, mp4a.40.2 with sIndex
                        // 2 give a two-entry list and store 1 here.
                        selectedIndices[1] = audioTracks.size();
                    }
                    audioTracks.add(tempTrack);
                }
                index++;
            }

            audioTrackMapper.getClass();
            JSONArray jsonArr = new JSONArray();
            // Tracks are serialized in list order, so the index sent with the event points into
            // this array.
            for (AudioTrack item : (LinkedList<AudioTrack>) audioTracks) {
                jsonArr.put(AudioTrackJson.toJson(item));
            }

            int eventIndex = selectedIndices[1];
            ((AudioTrackController) eventBridge.bridge).sendEvent("'audioTracks'", StringUtils.wrap("'", instanceId, "'"), jsonArr.toString(), String.valueOf(eventIndex));
        }
    }

    /**
     * Starts with empty lists, -1 in both selection slots and no retries; the unknown-track name
     * is read once from a string resource through the context provider.
     */
    public AudioQualityController(PlayerWrapper playerCore, AudioTrackController controller, String instanceId, CaptionSelector captionSelector, com.airbnb.lottie.network.b_2 contextProvider, Handler handler) {
        this.isActive = false;
        this.qualityLevels = new LinkedList();
        this.audioTracks = new LinkedList();
        this.selectedIndices = new int[]{-1, -1};
        this.qualityMapper = new QualityJsonMapper();
        this.audioTrackMapper = new AudioTrackJson();
        this.audioRetryCount = 0;
        this.captionController = captionSelector;
        this.player = playerCore;
        this.eventBridge = controller;
        this.instanceId = instanceId;
        this.autoLabel = contextProvider.c();
        this.unknownTrackName = contextProvider.a.getString(R.string.jwplayer_unknown_audiotrack);
        this.handler = handler;
    }

    /**
     * Returns the first level whose width, height and bitrate match, or null when none do. The
     * format's averageBitrate is used unless it is zero or negative, in which case peakBitrate is
     * used. Example: average -1 and peak 800000 matches a same-sized level with bitrate 800000.
     */
    public final QualityLevel findQualityLevel(Format format) {
        for (QualityLevel level : (LinkedList<QualityLevel>) qualityLevels) {
            if (level.getWidth() == format.width && level.getHeight() == format.height) {
                int bitrate = level.getBitrate();
                int formatBitrate = format.averageBitrate;
                if (formatBitrate <= 0) {
                    formatBitrate = format.peakBitrate;
                }
                if (bitrate == formatBitrate) {
                    return level;
                }
            }
        }
        return null;
    }
}
