/*
 * Shows MediaRouter routes in a BaseAdapter-backed list, one row per route displaying its name.
 * Callers fill the public devices list, and the adapter reads it directly on every count, item, id
 * and view request, so changes appear only when the list asks again. Row views are reused through
 * a CastDeviceHolder kept in each view's tag.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.mediarouter.media.MediaRouter;

import com.dortedex.abc.R;

import java.util.ArrayList;
import java.util.List;

/** A list adapter for available cast devices the user can select */
public final class CastDeviceAdapter extends BaseAdapter {
    /**
     * Every element must be a MediaRouter.RouteInfo, or the casts below throw.
     */
    public List devices = new ArrayList<>();

    @Override
    public final int getCount() {
        return this.devices.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.devices.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The id comes from the hash of the route's string form rather than its position, so a
        // route keeps its id when reordered as long as that string is unchanged.
        return ((MediaRouter.RouteInfo) this.devices.get(i)).toString().hashCode();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        CastDeviceHolder castDeviceHolder;
        // A new row is inflated and its name view looked up once; a recycled row reuses the holder
        // saved in its tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.components_cast_device_list_item, viewGroup, false);
            castDeviceHolder = new CastDeviceHolder();
            castDeviceHolder.deviceName = view.findViewById(R.id.device_name_list_item);
            view.setTag(castDeviceHolder);
        } else {
            castDeviceHolder = (CastDeviceHolder) view.getTag();
        }
        MediaRouter.RouteInfo device = (MediaRouter.RouteInfo) this.devices.get(i);
        castDeviceHolder.deviceName.setText(device.getName());
        return view;
    }
}
