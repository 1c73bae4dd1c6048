/*
 * Observer that copies each Boolean it receives into the owner's isSettingsAvailable LiveData. The
 * stored index is checked, but index 0 and every other value take the same path. A value that is
 * not a Boolean throws ClassCastException at the cast.
 */
package app.jwplayer.menu;

import androidx.lifecycle.Observer;

public final class BooleanForwardObserver implements Observer {
    public final int index;
    public final PlayerViewModel owner;

    public BooleanForwardObserver(PlayerViewModel playerViewModel, int i) {
        index = i;
        owner = playerViewModel;
    }

    @Override
    public final void onChanged(Object object) {
        switch (index) {
            case 0:
                owner.isSettingsAvailable.setValue((Boolean) object);
                break;
            default:
                owner.isSettingsAvailable.setValue((Boolean) object);
                break;
        }
    }
}
