/*
 * Receives player, analytics, audio, video, metadata and media source callbacks and turns a few of
 * them into output. Player errors are written to Log with the seconds elapsed since construction.
 * DRM session errors, load errors and audio underruns go through logInternalError, which logs them
 * and also hands the exception to the listener. The other callbacks either do nothing or only read
 * their arguments and build strings locally. All time labels share the static timeFormat and are
 * measured from startTime, and the timeline walk reuses the window and period fields as scratch
 * objects.
 */
package app.playback;

import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.ApicFrame;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.GeobFrame;
import androidx.media3.extractor.metadata.id3.PrivFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.metadata.id3.UrlLinkFrame;
import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * Listens to player events, logs errors using {@link Log} and reports internal errors to the listener.
 */
public final class EventLogger
    implements Player.Listener,
        AnalyticsListener,
        AudioRendererEventListener,
        MetadataOutput,
        MediaSourceEventListener,
        VideoRendererEventListener {

  /**
   * Shared by every instance: US locale, exactly two fraction digits and no grouping, so 1500 ms
   * formats as "1.50" and 12345600 ms as "12345.60" rather than "12,345.60".
   */
  public static final NumberFormat timeFormat;

  static {
    // US locale keeps the decimal separator a dot whatever the device locale is.
    timeFormat = NumberFormat.getInstance(Locale.US);
    timeFormat.setMinimumFractionDigits(2);
    timeFormat.setMaximumFractionDigits(2);
    timeFormat.setGroupingUsed(false);
  }

  /**
   * Receives the exception from logInternalError, which may be null.
   */
  public final com.longtailvideo.jwplayer.c.h_2 listener;
  /**
   * Passed as out-parameters to getWindow and getPeriod so the timeline walk fills the same
   * objects instead of allocating one per entry.
   */
  public final Timeline.Window window = new Timeline.Window();
  public final Timeline.Period period = new Timeline.Period();
  /**
   * Captured once at construction; each time label is elapsedRealtime minus this value, so it
   * counts from when the logger was made, not from playback start.
   */
  public final long startTime = SystemClock.elapsedRealtime();

  public EventLogger(com.longtailvideo.jwplayer.c.h_2 listener) { this.listener = listener; }

  // Player.Listener

  @Override
  public void onTimelineChanged(Timeline timeline, int reason) {
    // Only the first three periods and the first three windows are visited, however long the
    // timeline is.
    int periodCount = timeline.getPeriodCount();
    int windowCount = timeline.getWindowCount();
    for (int i = 0; i < Math.min(periodCount, 3); i++) {
      timeline.getPeriod(i, period);
      // Util.usToMs passes C.TIME_UNSET through unchanged, so an unknown duration is skipped
      // instead of being formatted as a huge negative number.
      long durationMs = Util.usToMs(period.durationUs);
      if (durationMs != C.TIME_UNSET) {
        timeFormat.format((float) durationMs / 1000);
      }
    }
    for (int i = 0; i < Math.min(windowCount, 3); i++) {
      timeline.getWindow(i, window);
      long windowDurationMs = Util.usToMs(window.durationUs);
      if (windowDurationMs != C.TIME_UNSET) {
        timeFormat.format((float) windowDurationMs / 1000);
      }
      boolean isSeekable = window.isSeekable;
      boolean isDynamic = window.isDynamic;
    }
  }

  /**
   * Walks every track group and every track in it, reading the format, whether the track is
   * selected and its support level, and building the format's log string.
   */
  @Override
  public void onTracksChanged(Tracks tracks) {
    for (int i = 0; i < tracks.getGroups().size(); i++) {
      Tracks.Group trackGroups = tracks.getGroups().get(i);
      trackGroups.isSelected();
      for (int j = 0; j < trackGroups.length; j++) {
        Format format = trackGroups.getTrackFormat(j);
        boolean isSelected = trackGroups.isTrackSelected(j);
        int status = trackGroups.getTrackSupport(j);
        Format.toLogString(format);
      }
    }
  }

  /**
   * Player errors go straight to Log and are not passed to the listener, unlike the errors routed
   * through logInternalError.
   */
  @Override
  public void onPlayerError(PlaybackException error) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);
    Log.e(
        "EventLogger", "playerFailed [" + time + "]", error);
  }

  @Override
  public void onPositionDiscontinuity(
      Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    // String.format here uses the default locale, not timeFormat, so the decimal separator can
    // differ from the time labels.
    String params =
        String.format(
            "[speed=%.2f, pitch=%.2f]",
            playbackParameters.speed,
            playbackParameters.pitch);

  }

  @Override
  public void onPlaybackStateChanged(int state) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

  }

  @Override
  public void onAudioSessionIdChanged(AnalyticsListener.EventTime time, int audioSessionId) {

  }

  @Override
  public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

  }

  @Override
  public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

  }

  @Override
  public void onVolumeChanged(float volume) {

  }

  @Override
  public void onAudioSessionIdChanged(int audioSessionId) {

  }

  @Override
  public void onIsLoadingChanged(boolean isLoading) {

  }

  @Override
  public void onPlayWhenReadyChanged(
      boolean playWhenReady, int reason) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {

  }

  @Override
  public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

  }

  /**
   * Routed through logInternalError, so the listener receives DRM session errors.
   */
  @Override
  public void onDrmSessionManagerError(AnalyticsListener.EventTime time, Exception error) {
    logInternalError("drmSessionManagerError", error);
  }

  @Override
  public void onDroppedFrames(int count, long elapsedMs) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

  }

  @Override
  public void onAudioSinkError(Exception audioSinkError) {

  }

  @Override
  public void onDrmKeysLoaded(AnalyticsListener.EventTime time) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time1 = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

  }

  @Override
  public void onDrmKeysRestored(AnalyticsListener.EventTime time) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time1 = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

  }

  @Override
  public void onDrmKeysRemoved(AnalyticsListener.EventTime time) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time1 = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

  }

  // MediaSourceEventListener

  @Override
  public void onDownstreamFormatChanged(
      int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

  }

  @Override
  public void onLoadCanceled(
      int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {

  }

  @Override
  public void onLoadCompleted(
      int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {

  }

  /**
   * Reported to logInternalError whether or not wasCanceled is set.
   */
  @Override
  public void onLoadError(
      int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    logInternalError("loadError", error);
  }

  @Override
  public void onUpstreamDiscarded(
      int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

  }

  // AudioRendererEventListener

  @Override
  public void onAudioInputFormatChanged(
      Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

    Format.toLogString(format);
  }

  @Override
  public void onAudioDecoderInitialized(
      String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

  }

  @Override
  public void onAudioDisabled(DecoderCounters counters) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

  }

  @Override
  public void onAudioEnabled(DecoderCounters counters) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

  }

  @Override
  public void onAudioDecoderReleased(String decoderName) {

  }

  @Override
  public void onAudioCodecError(Exception audioCodecError) {

  }

  @Override
  public void onAudioUnderrun(
      int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    // Produces a type such as "audioTrackUnderrun [4096, 23, 150]"; there is no exception, so the
    // listener is called with null.
    logInternalError("audioTrackUnderrun [" + bufferSize + ", " + bufferSizeMs + ", "
        + elapsedSinceLastFeedMs + "]", null);
  }

  @Override
  public void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {
    /* Do nothing. */
  }

  // MetadataOutput

  @Override
  public void onMetadata(Metadata metadata) {
    // Branch order matters: the specific ID3 frame classes are tested before Id3Frame, their
    // common superclass, or the generic branch would take them all. Entries of any other type
    // match no branch.
    for (int i = 0; i < metadata.length(); i++) {
      Metadata.Entry entry = metadata.get(i);
      if (entry instanceof TextInformationFrame) {
        TextInformationFrame textFrame = (TextInformationFrame) entry;
        String info = String.format("%s: value=%s", textFrame.id, textFrame.value);
      } else if (entry instanceof UrlLinkFrame) {
        UrlLinkFrame urlLinkFrame = (UrlLinkFrame) entry;
        String info = String.format("%s: url=%s", urlLinkFrame.id, urlLinkFrame.url);
      } else if (entry instanceof PrivFrame) {
        PrivFrame privFrame = (PrivFrame) entry;
        String info = String.format("%s: owner=%s", privFrame.id, privFrame.owner);
      } else if (entry instanceof GeobFrame) {
        GeobFrame geobFrame = (GeobFrame) entry;
        String info = String.format("%s: mimeType=%s, filename=%s, description=%s",
            geobFrame.id, geobFrame.mimeType, geobFrame.filename, geobFrame.description);
      } else if (entry instanceof ApicFrame) {
        ApicFrame apicFrame = (ApicFrame) entry;
        String info = String.format("%s: mimeType=%s, description=%s",
            apicFrame.id, apicFrame.mimeType, apicFrame.description);
      } else if (entry instanceof CommentFrame) {
        CommentFrame commentFrame = (CommentFrame) entry;
        String info = String.format("%s: language=%s, description=%s",
            commentFrame.id, commentFrame.language, commentFrame.description);
      } else if (entry instanceof Id3Frame) {
        Id3Frame frame = (Id3Frame) entry;
        String info = String.format("%s", frame.id);
      } else if (entry instanceof EventMessage) {
        EventMessage eventMessage = (EventMessage) entry;
        String info = String.format("EMSG: scheme=%s, id=%d, value=%s",
            eventMessage.schemeIdUri, eventMessage.id, eventMessage.value);
      }
    }
  }

  // VideoRendererEventListener

  @Override
  public void onVideoEnabled(DecoderCounters counters) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

  }

  @Override
  public void onVideoDecoderInitialized(
      String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

  }

  @Override
  public void onVideoDisabled(DecoderCounters counters) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

  }

  @Override
  public void onVideoInputFormatChanged(
      Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

    Format.toLogString(format);
  }

  @Override
  public void onVideoSizeChanged(VideoSize videoSize) {
    int width = videoSize.width;
  }

  @Override
  public void onRenderedFirstFrame(Object output, long renderTimeMs) {
    // Objects.toString turns a null output into "null" instead of throwing.
    Objects.toString(output);
  }

  /**
   * Builds a label such as "internalError [1.50, loadError]", logs it at error level with the
   * exception, then passes the same exception, possibly null, to the listener.
   */
  public void logInternalError(String type, Exception e) {
    long durationMs = SystemClock.elapsedRealtime() - startTime;
    String time = durationMs == C.TIME_UNSET ? "?" : timeFormat.format((float) durationMs / 1000);

    Log.e("EventLogger", "internalError [" + time + ", " + type + "]", e);
    listener.b(e);
  }
}
