/*
 * Forwards LiveData changes to a SettingsMenu, choosing the reaction by the index it was built
 * with. Indexes 0 to 3 recompute the visible tabs. Every other index sets shouldResetMenu and
 * closes the menu; index 4 also stores the value as the current QualityLevel, and index 6 stores
 * it as the current playback rate string.
 */
package app.jwplayer.menu;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

public final class SettingsObserver implements Observer {

    public final int index;
    public final SettingsMenu owner;

    public SettingsObserver(SettingsMenu owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object object) {
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
                owner.updateMenuVisibility();
                break;

            case 4:
                owner.currentQualityLevel.setValue((QualityLevel) object);
                owner.shouldResetMenu.setValue(true);
                owner.setUiLayerVisibility(false);
                break;

            case 6:
                owner.currentPlaybackRate.setValue((String) object);
                owner.shouldResetMenu.setValue(true);
                owner.setUiLayerVisibility(false);
                break;

            default:
                owner.shouldResetMenu.setValue(true);
                owner.setUiLayerVisibility(false);
                break;
        }
    }
}
