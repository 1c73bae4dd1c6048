/*
 * Adapts an ExoPlayer and its DefaultTrackSelector to the PlayerAdapter interface, mostly by
 * forwarding playback, seeking, volume and surface calls. Track choice is where it does real work:
 * for video (0), audio (1) and text (2), n stores the chosen flat track index, finds the renderer
 * for that type, turns the flat index into a group and track pair, and applies it as a selection
 * override, or clears the overrides when the index is -1. The a(int) listing and findTrackIndices
 * both number tracks group by group in renderer order. The stored indices are what k reports back,
 * and the current Surface is kept so it can be reattached and released when replaced.
 */
package app.playback;

import android.util.Pair;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;

public final class ExoPlayerWrapper implements com.longtailvideo.jwplayer.player.PlayerAdapter {
   /**
    * Stored indices are flat positions across a renderer's track groups; audio starts at 0, video
    * and text at -1 for no choice.
    */
   public int audioTrackIndex = 0;
   public boolean captionsEnabled;
   public final com.longtailvideo.jwplayer.player.j_2 listener;
   public final ExoPlayer player;
   public final DefaultTrackSelector trackSelector;
   public int textTrackIndex = -1;
   public int videoTrackIndex = -1;
   public Surface surface;

   static {
      CookieManager cookieManager = new CookieManager();
      cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
   }
   /**
    * Turns a flat index into a (group, track) pair by counting tracks group by group. For groups
    * of lengths 2 and 3, index 3 passes tracks 0 and 1 of group 0, then track 0 of group 1, and
    * matches track 1 of group 1, giving (1, 1). A group with no tracks still takes one slot,
    * mapped to track 0. Returns null when the index is past the last slot.
    */
   public static Pair findTrackIndices(int index, TrackGroupArray trackGroupArray) {
      int totalTracks = 0;
      for (int groupIndex = 0; groupIndex < trackGroupArray.length; ++groupIndex) {
         TrackGroup trackGroup = trackGroupArray.get(groupIndex);
         if (trackGroup.length <= 0) {
            if (index == totalTracks) {
               return new Pair(groupIndex, 0);
            }
            totalTracks++;
         } else {
            for (int trackIndex = 0; trackIndex < trackGroup.length; ++trackIndex) {
               if (index == totalTracks) {
                  return new Pair(groupIndex, trackIndex);
               }
               ++totalTracks;
            }
         }
      }

      return null;
   }


   public ExoPlayerWrapper(ExoPlayer exoPlayer, ExoPlayerEventRelay eventRelay, DefaultTrackSelector defaultTrackSelector) {
      player = exoPlayer;
      trackSelector = defaultTrackSelector;
      listener = eventRelay;
   }

   /**
    * PlaybackParameters(speed) keeps the pitch at 1.
    */
   @Override
   public final void a(float speed) {
      PlaybackParameters playbackParameters = new PlaybackParameters(speed);
      player.setPlaybackParameters(playbackParameters);
   }

   @Override
   public final com.longtailvideo.jwplayer.player.j_2 b() {
      return listener;
   }

   @Override
   public final void c() {
      player.seekToDefaultPosition();
   }

   @Override
   public final boolean d() {
      return player.getPlayWhenReady();
   }


   @Override
   public final int e() {
      return player.getPlaybackState();
   }

   @Override
   public final long f() {
      return player.getCurrentPosition();
   }

   @Override
   public final void g() {
      captionsEnabled = true;
   }

   /**
    * Reattaches whatever surface o last stored, which may be null.
    */
   @Override
   public final void h() {
      player.setVideoSurface(surface);
   }

   @Override
   public final void i(long l) {
      player.seekTo(l);
   }

   @Override
   public final void j(float f) {
      player.setVolume(f);
   }

   /**
    * Returns the stored index for the type (0 video, 2 text, 1 audio); any other type gives 0.
    */
   @Override
   public final int k(int type) {
      if (type == 0) {
         return videoTrackIndex;
      } else if (2 == type) {
         return textTrackIndex;
      } else {
         return 1 == type ? audioTrackIndex : 0;
      }
   }

   @Override
   public final void l() {
      captionsEnabled = false;
   }

   /**
    * An unknown duration (C.TIME_UNSET) is reported as 0 instead of the sentinel value.
    */
   @Override
   public final long m() {
      ExoPlayer exoPlayer = player;
      long duration = exoPlayer.getDuration();
      if (duration == C.TIME_UNSET) {
         return 0;
      } else {
         duration = exoPlayer.getDuration();
         return duration;
      }
   }

   /**
    * Each branch stores the index before checking mapped track info, so a choice made before
    * tracks are mapped is kept even though no override is applied then. An index of -1 clears that
    * renderer's overrides so the selector chooses on its own; a valid index becomes a
    * SelectionOverride on the renderer's group array. If findTrackIndices finds no pair, the
    * parameters are set again unchanged.
    */
   @Override
   public final void n(int type, int trackIndex) {
      DefaultTrackSelector selector;
      DefaultTrackSelector.Parameters.Builder paramsBuilder;
      int rendererIndex;
      TrackGroupArray trackGroupArray;
      MappingTrackSelector.MappedTrackInfo trackInfo;

      selector = trackSelector;
      if (2 == type) {
         textTrackIndex = trackIndex;
         trackInfo = selector.getCurrentMappedTrackInfo();
         if (trackInfo == null) {
            return;
         }
         rendererIndex = findRendererIndex(trackInfo, 2);
         paramsBuilder = selector.buildUponParameters();

         if (-1 == trackIndex) {
            // Choosing no text track also switches captions off, which g and l otherwise control.
            captionsEnabled = false;
            paramsBuilder.clearSelectionOverrides(rendererIndex);
         } else if (rendererIndex >= 0) {
            trackGroupArray = trackInfo.getTrackGroups(rendererIndex);
            if (trackGroupArray.length != 0) {
               Pair trackPair = findTrackIndices(trackIndex, trackGroupArray);
               if (trackPair != null) {
                  DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride((Integer) trackPair.first, (Integer) trackPair.second);
                  paramsBuilder.setSelectionOverride(rendererIndex, trackGroupArray, override);
               }
            }
         }
         selector.setParameters(paramsBuilder);

      } else if (type == 0) {
         // For video, -1 clears the override but leaves the last stored videoTrackIndex as it was,
         // unlike the text and audio branches.
         if (trackIndex != -1) {
            videoTrackIndex = trackIndex;
         }

         trackInfo = selector.getCurrentMappedTrackInfo();
         if (trackInfo == null) {
            return;
         }

         rendererIndex = findRendererIndex(trackInfo, 0);
         paramsBuilder = selector.buildUponParameters();
         if (-1 == trackIndex) {
            paramsBuilder.clearSelectionOverrides(rendererIndex);
         } else if (rendererIndex >= 0) {
            trackGroupArray = trackInfo.getTrackGroups(rendererIndex);
            if (trackGroupArray.length != 0) {
               Pair trackPair = findTrackIndices(trackIndex, trackGroupArray);
               if (trackPair != null) {
                  DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride((Integer) trackPair.first, (Integer) trackPair.second);
                  paramsBuilder.setSelectionOverride(rendererIndex, trackGroupArray, override);
               }
            }
         }
         selector.setParameters(paramsBuilder);
      } else if (1 == type) {
         audioTrackIndex = trackIndex;
         trackInfo = selector.getCurrentMappedTrackInfo();
         if (trackInfo == null) {
            return;
         }

         rendererIndex = findRendererIndex(trackInfo, 1);
         paramsBuilder = selector.buildUponParameters();
         if (-1 == trackIndex) {
            paramsBuilder.clearSelectionOverrides(rendererIndex);
         } else if (rendererIndex >= 0) {

            trackGroupArray = trackInfo.getTrackGroups(rendererIndex);
            if (trackGroupArray.length != 0) {
               Pair trackPair = findTrackIndices(trackIndex, trackGroupArray);
               if (trackPair != null) {
                  DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride((Integer) trackPair.first, (Integer) trackPair.second);
                  paramsBuilder.setSelectionOverride(rendererIndex, trackGroupArray, override);
               }
            }
         }
         selector.setParameters(paramsBuilder);
      }
   }


   /**
    * The new surface is handed to the player before the old one is released, so the player never
    * holds a released surface. Passing the same surface again does not release it.
    */
   @Override
   public final void o(Surface surface) {
      Surface prevSurface = this.surface;
      this.surface = surface;
      player.setVideoSurface(surface);
      if (prevSurface != null && prevSurface != this.surface) {
         prevSurface.release();
      }
   }

   @Override
   public final void a(boolean z) {
      player.setPlayWhenReady(z);
   }

   @Override
   public final int p() {
      return player.getBufferedPercentage();
   }

   @Override
   public final float q() {
      return player.getVolume();
   }

   /**
    * Lists every format of every group on the renderer for the type, in group then track order;
    * for groups that have tracks, a position in this list is the flat index that findTrackIndices
    * takes. Returns an empty list when tracks are not mapped or no renderer matches.
    */
   @Override
   public final ArrayList a(int type) {
      ArrayList arrayList = new ArrayList();
      MappingTrackSelector.MappedTrackInfo trackInfo = this.trackSelector.getCurrentMappedTrackInfo();
      if (trackInfo != null) {
         int rendererIndex = this.findRendererIndex(trackInfo, type);
         if (rendererIndex >= 0) {
            TrackGroupArray trackGroupArray = trackInfo.getTrackGroups(rendererIndex);

            for(int groupIndex = 0; groupIndex < trackGroupArray.length; ++groupIndex) {
               TrackGroup trackGroup = trackGroupArray.get(groupIndex);

               for(int i = 0; i < trackGroup.length; ++i) {
                  arrayList.add(trackGroup.getFormat(i));
               }
            }
         }
      }

      return arrayList;
   }

   /**
    * Returns the first renderer that has track groups and whose player renderer type matches, or
    * -1 if none does; renderers without track groups are skipped.
    */
   public final int findRendererIndex(MappingTrackSelector.MappedTrackInfo trackInfo, int type) {
      for(int i = 0; i < trackInfo.getRendererCount(); ++i) {
         if (trackInfo.getTrackGroups(i).length != 0) {
            // Maps the track type (0 video, 1 audio, 2 text) to the renderer type it is played by.
            int rendererType = 2;
            if (type != 0) {
               // Any type other than 0, 1 or 2 maps to 5, C.TRACK_TYPE_METADATA.
               rendererType = type == 1 ? 1 : type == 2 ? 3 : 5;
            }

            if (rendererType == this.player.getRendererType(i)) {
               return i;
            }
         }
      }

      return -1;
   }



   /**
    * Updates only the stored audio index; unlike n, it changes no selector parameters.
    */
   @Override
   public final void l(int trackIndex) {
      audioTrackIndex = trackIndex;
   }

}
