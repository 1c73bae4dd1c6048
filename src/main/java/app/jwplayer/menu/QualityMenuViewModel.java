/*
 * Backs the quality-level menu. It listens for level, level-change, visual-quality and
 * playlist-item events, keeps the level list, the selected level and the menu-icon visibility in
 * the inherited LiveData, and passes user choices to the quality selector. When a new level list
 * arrives, it tries to carry the previously selected level over into the new list. The icon is
 * shown only when more than one level exists. attach registers the listeners, detach removes them
 * and clears the list and selection, and release drops the references.
 */
package app.jwplayer.menu;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.ui.viewmodels.QualityLevelMenuViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.LevelEventDispatcher;
import player.eventdispatch.PlaylistEventRouter;
import player.events.LevelsEvent2;
import player.events.PlaylistEvent2;
import quality.QualitySelector;
import util.StringUtils;

public final class QualityMenuViewModel extends SelectableListViewModel implements VideoPlayerEvents.OnLevelsChangedListener, VideoPlayerEvents.OnLevelsListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnVisualQualityListener, QualityLevelMenuViewModel {
    public LevelEventDispatcher playerEvents;
    public PlaylistEventRouter playlistEvents;
    public QualitySelector qualitySelector;
    public com.airbnb.lottie.network.b_2 resources;
    public androidx.lifecycle.MutableLiveData visualQualityLabel;
    public String defaultQualityLabel;
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE; the patterns find "720p" in "HD 720P" and "1200 kbps" or
     * "1200kbps" in a label.
     */
    public static final Pattern RESOLUTION_PATTERN = Pattern.compile("([0-9]+p)", 2);
    public static final Pattern BITRATE_PATTERN = Pattern.compile("([0-9]+ ?kbps)", 2);

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.defaultQualityLabel = this.resources.c();
        this.playerEvents.addListener(LevelsEvent2.LEVELS, this);
        this.playerEvents.addListener(LevelsEvent2.LEVELS_CHANGED, this);
        this.playerEvents.addListener(LevelsEvent2.VISUAL_QUALITY, this);
        this.playlistEvents.addListener(PlaylistEvent2.PLAYLIST_ITEM, this);
        // The label starts at the default until the first visual-quality event arrives.
        this.visualQualityLabel.setValue(this.defaultQualityLabel);
        this.menuIconVisible.setValue(Boolean.FALSE);
    }

    @Override
    public final LiveData getVisualQualityLabel() {
        return this.visualQualityLabel;
    }

    @Override
    public final void detach() {
        super.detach();
        this.playerEvents.removeListener(LevelsEvent2.LEVELS, this);
        this.playerEvents.removeListener(LevelsEvent2.LEVELS_CHANGED, this);
        this.playerEvents.removeListener(LevelsEvent2.VISUAL_QUALITY, this);
        this.playlistEvents.removeListener(PlaylistEvent2.PLAYLIST_ITEM, this);
        this.itemList.setValue(null);
        this.currentlySelectedItem.setValue(null);
    }

    @Override
    public final LiveData isMenuIconVisible() {
        return this.menuIconVisible;
    }

    @Override
    public final void release() {
        super.release();
        this.playerEvents = null;
        this.playlistEvents = null;
        this.resources = null;
        this.qualitySelector = null;
    }

    public QualityMenuViewModel(ControlsEventRouter uiEventDispatcher, UiGroup uiGroup, com.jwplayer.ui.g_2 controlsHelper) {
        super(uiEventDispatcher, uiGroup, controlsHelper);
    }

    @Override
    public final void onItemSelected(QualityLevel qualityLevel) {
        // The timer is reset before the index lookup. Lookup uses equals, so a level not in the
        // list gives -1 and nothing is selected.
        resetControlsTimer();
        int indexOf = ((List) this.itemList.getValue()).indexOf(qualityLevel);
        if (indexOf >= 0 && indexOf < ((List) this.itemList.getValue()).size()) {
            this.qualitySelector.selectQuality(indexOf);
        }
    }

    @Override
    public final void onLevels(LevelsEvent levelsEvent) {
        // Without a previous selection, the event's own current index is used as it is.
        int currentQualityIndex = levelsEvent.getCurrentQualityIndex();
        if (this.currentlySelectedItem.getValue() != null) {
            QualityLevel qualityLevel = (QualityLevel) this.currentlySelectedItem.getValue();
            List<QualityLevel> levels = levelsEvent.getLevels();
            currentQualityIndex = levelsEvent.getCurrentQualityIndex();
            // Keep the previously selected quality: match by label, resolution or bitrate text, else by bitrate value
            match:
            {
                Iterator<QualityLevel> it = levels.iterator();
                while (it.hasNext()) {
                    QualityLevel next = it.next();
                    String label = next.getLabel();
                    String label2 = qualityLevel.getLabel();
                    if (!label.equals(label2)) {
                        Matcher matcher = RESOLUTION_PATTERN.matcher(label);
                        String group = matcher.find() ? matcher.group(1) : "";
                        Matcher matcher2 = RESOLUTION_PATTERN.matcher(label2);
                        String group2 = matcher2.find() ? matcher2.group(1) : "";
                        // An empty group means the label has no resolution, so two labels without
                        // one never match on resolution and move on to the bitrate text.
                        if (group.isEmpty() || group2.isEmpty() || !group.equalsIgnoreCase(group2)) {
                            Matcher matcher3 = BITRATE_PATTERN.matcher(label);
                            String group3 = matcher3.find() ? matcher3.group(1) : "";
                            Matcher matcher4 = BITRATE_PATTERN.matcher(label2);
                            String group4 = matcher4.find() ? matcher4.group(1) : "";
                            if (group3.isEmpty() || group4.isEmpty() || !group3.equalsIgnoreCase(group4)) {
                                continue;
                            }
                        }
                    }
                    // selectQuality is called only when the track index differs, so a match on the
                    // same track causes no switch.
                    if (qualityLevel.getTrackIndex() != next.getTrackIndex()) {
                        this.qualitySelector.selectQuality(next.getTrackIndex());
                    }
                    currentQualityIndex = next.getTrackIndex();
                    break match;
                }
                for (QualityLevel candidate : levels) {
                    if (candidate.getBitrate() == qualityLevel.getBitrate()) {
                        if (qualityLevel.getTrackIndex() != candidate.getTrackIndex()) {
                            this.qualitySelector.selectQuality(candidate.getTrackIndex());
                        }
                        currentQualityIndex = candidate.getTrackIndex();
                        break match;
                    }
                }
            }
        }
        List<QualityLevel> levels2 = levelsEvent.getLevels();
        // An out-of-range index leaves the previous selection in place.
        if (currentQualityIndex >= 0 && currentQualityIndex < levels2.size()) {
            this.currentlySelectedItem.setValue(levels2.get(currentQualityIndex));
        }
        this.itemList.setValue(levelsEvent.getLevels());
        this.menuIconVisible.setValue(Boolean.valueOf(hasMultipleLevels()));
    }

    @Override
    public final void onLevelsChanged(LevelsChangedEvent levelsChangedEvent) {
        // Events that arrive before any level list is known only refresh the icon.
        if (this.itemList.getValue() != null) {
            List list = (List) this.itemList.getValue();
            int currentQualityIndex = levelsChangedEvent.getCurrentQualityIndex();
            if (currentQualityIndex >= 0 && currentQualityIndex < list.size()) {
                QualityLevel qualityLevel = (QualityLevel) list.get(currentQualityIndex);
                this.currentlySelectedItem.setValue(qualityLevel);
            }
        }
        this.menuIconVisible.setValue(Boolean.valueOf(hasMultipleLevels()));
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // The old item's levels are dropped and the icon is hidden until onLevels delivers the new
        // list.
        this.itemList.setValue(null);
        this.menuIconVisible.setValue(Boolean.FALSE);
    }

    @Override
    public final void onVisualQuality(VisualQualityEvent visualQualityEvent) {
        QualityLevel qualityLevel = visualQualityEvent.getQualityLevel();
        // The level's label is appended only in auto mode with an AUTO or INITIAL reason, giving
        // the default label + " - " + that label; in any other case the plain default label is
        // shown.
        boolean z = visualQualityEvent.getReason() == VisualQualityEvent.Reason.AUTO || visualQualityEvent.getReason() == VisualQualityEvent.Reason.INITIAL;
        String str = this.defaultQualityLabel;
        if (visualQualityEvent.getMode() == VisualQualityEvent.Mode.AUTO && z) {
            str = StringUtils.concat(str, " - ").append(qualityLevel.getLabel()).toString();
        }
        this.visualQualityLabel.setValue(str);
        this.menuIconVisible.setValue(Boolean.valueOf(hasMultipleLevels()));
    }

    public final boolean hasMultipleLevels() {
        // A null list and a list with one entry both count as no choice, which hides the menu
        // icon.
        return this.itemList.getValue() != null && ((List) this.itemList.getValue()).size() > 1;
    }
}
