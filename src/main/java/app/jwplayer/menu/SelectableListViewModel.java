/*
 * Base for menus that show a list and a selected item. It holds the list, the selection and the
 * icon visibility as LiveData, along with the UiGroup given at construction, which a() returns.
 */
package app.jwplayer.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import java.util.ArrayList;

import player.eventdispatch.ControlsEventRouter;

public abstract class SelectableListViewModel extends BaseControlsViewModel implements com.jwplayer.ui.d_2 {
    public final MutableLiveData itemList = new MutableLiveData();
    public final MutableLiveData currentlySelectedItem = new MutableLiveData();
    public final MutableLiveData menuIconVisible = new MutableLiveData();
    public final UiGroup uiGroup;

    public SelectableListViewModel(ControlsEventRouter controlsEventDispatcher, UiGroup uiGroup, com.jwplayer.ui.g_2 helper) {
        super(controlsEventDispatcher, helper);
        this.uiGroup = uiGroup;
    }

    @Override
    public final UiGroup a() {
        return this.uiGroup;
    }

    @Override
    public void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        // A fresh empty list on every attach means observers see an empty list rather than null,
        // or the previous contents, until levels arrive.
        this.itemList.setValue(new ArrayList());
    }

    public final LiveData getCurrentlySelectedItem() {
        return this.currentlySelectedItem;
    }

    public final LiveData getItemList() {
        return this.itemList;
    }
}
