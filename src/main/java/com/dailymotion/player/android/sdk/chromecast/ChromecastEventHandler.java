/*
 * Reacts to cast controller callbacks for one player by updating the player view and the web
 * bridge. Starting a session sends a cast-started event and puts the view into cast mode, and
 * ending one sends cast-ended and leaves cast mode. A successful load, or media already cast that
 * has not ended, goes through CastSession.playOnStart. Failures, suspension and finish leave cast
 * mode and resume local playback, and errors are also shown as a long toast.
 */
package com.dailymotion.player.android.sdk.chromecast;

import android.widget.Toast;

import com.dailymotion.player.android.sdk.e_2;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.cast.CastMedia;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController;
import com.dailymotion.player.android.sdk.ima.ImaSessionState;
import com.dailymotion.player.android.sdk.webview.CastEventSink;
import com.dailymotion.player.android.sdk.webview.bridge.CastEndedEvent;
import com.dailymotion.player.android.sdk.webview.bridge.CastStartedEvent;
import com.dailymotion.player.android.sdk.webview.bridge.MediaAlreadyPlayingEvent;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class ChromecastEventHandler implements CastControlsViewController.Callback {
    public final CastSession castSession;
    public final CastMedia media;
    public final String logId;
    public final PlayerView playerView;
    public final CastEventSink playerState;

    public ChromecastEventHandler(String str, CastEventSink castEventSink, PlayerView playerView, CastMedia castMedia, CastSession castSession) {
        this.logId = str;
        this.playerState = castEventSink;
        this.playerView = playerView;
        this.media = castMedia;
        this.castSession = castSession;
    }

    @Override
    public final void onCastLoadFailure(String str, Integer num) {
        CastSession castSession = this.castSession;
        CastEventSink castEventSink = this.playerState;
        castSession.getClass();
        Set logEntries = e_2.INSTANCE.getA();
        e_2.INSTANCE.b("==> [", castEventSink.playerId, "] playThenPauseOnStart: not needed anymore");
        // Clears the play-then-pause flag on both the sink and any IMA session state, so neither
        // is left set for the local play() that follows.
        castEventSink.playThenPauseOnStart = false;
        ImaSessionState imaSessionState = castEventSink.imaSession;
        if (imaSessionState != null) {
            imaSessionState.setPlayThenPause(false);
        }
        // Exits cast mode first and then calls play(), so playback resumes in the view after the
        // failed load.
        this.playerView.exitCastMode$abc();
        this.playerView.play();
        // A null error code is shown in the toast as the text null.
        Toast.makeText(this.playerView.getContext(), "Received error from chromecast: type=" + str + ", detailedErrorCode=" + num, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCastLoadSuccess() {
        Set logEntries = e_2.INSTANCE.getA();
        e_2.INSTANCE.b("==> ", this.logId, " onCastLoadSuccess");
        CastSession.playOnStart(this.castSession, this.playerState);
    }

    @Override
    public final void onCastSessionEnded() {
        Set logEntries = e_2.INSTANCE.getA();
        e_2.INSTANCE.b("==> ", this.logId, " exitCastMode");
        this.playerState.bridge.send(new CastEndedEvent());
        this.playerView.exitCastMode$abc();
    }

    @Override
    public final void onCastSessionStarted() {
        Set logEntries = e_2.INSTANCE.getA();
        e_2.INSTANCE.b("==> ", this.logId, " enterCastMode");
        this.playerState.bridge.send(new CastStartedEvent());
        this.playerState.checkState();
        this.playerView.enterCastMode$abc();
    }

    @Override
    public final void onMediaAlreadyCasted() {
        Set logEntries = e_2.INSTANCE.getA();
        e_2.INSTANCE.b("==> ", this.logId, " onMediaAlreadyPlaying");
        // An ended player gets a media-already-playing event instead of being restarted. Otherwise
        // playOnStart runs, as it does after a successful load.
        if (this.playerState.isEnded) {
            this.playerState.bridge.send(new MediaAlreadyPlayingEvent());
        } else {
            CastSession.playOnStart(this.castSession, this.playerState);
        }
    }

    @Override
    public final void onMediaCastEnding(long j) {
        Set logEntries = e_2.INSTANCE.getA();
        e_2.INSTANCE.a("==> " + this.logId + " onMediaCastSuspended streamPositionMs=" + j);
        this.playerView.exitCastMode$abc();
        // The receiver reports the position in milliseconds, but seekTo is given whole seconds
        // here. toSeconds truncates, so 90500 ms becomes 90.
        this.playerView.seekTo(TimeUnit.MILLISECONDS.toSeconds(j));
        this.playerView.play();
    }

    @Override
    public final void onMediaCastFinished() {
        Set logEntries = e_2.INSTANCE.getA();
        e_2.INSTANCE.b("==> ", this.logId, " onMediaCastFinished");
        this.playerView.exitCastMode$abc();
        // Seeks the local player to the media's duration in seconds before play(), and seeks there
        // again afterwards when the player state is ended.
        this.playerView.seekTo(this.media.getDurationSec());
        this.playerView.play();
        if (this.playerState.isEnded) {
            e_2.INSTANCE.a("==> " + this.logId + " onMediaCastFinished seek to " + this.media.getDurationSec());
            this.playerView.seekTo(this.media.getDurationSec());
        }
    }

    @Override
    public final void onMediaError(CastMedia castMedia, String str, Integer num) {
        // The same recovery as a load failure, but the play-then-pause flags are not cleared.
        this.playerView.exitCastMode$abc();
        this.playerView.play();
        Toast.makeText(this.playerView.getContext(), "Received error from chromecast: type=" + str + ", detailedErrorCode=" + num, Toast.LENGTH_LONG).show();
    }
}
