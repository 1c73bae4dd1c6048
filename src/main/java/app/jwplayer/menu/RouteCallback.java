/*
 * MediaRouter callback shared by two owners and chosen by kind. With kind 0 the target is a
 * CastingMenu, and every route added, changed or removed refreshes its device list. With kind 1
 * the target is a CastEventListener, and an unselected route makes its parent's delegate update
 * with true. Other kind and event pairs do nothing, except that onRouteUnselected passes other
 * kinds to the base class.
 */
package app.jwplayer.menu;

import androidx.mediarouter.media.MediaRouter;

import com.jwplayer.pub.api.events.EventListener;

import app.cast.CastEventListener;

public final class RouteCallback extends MediaRouter.Callback {
    /**
     * Selects the behaviour. The target is cast to the matching type, so a mismatched pair throws
     * ClassCastException.
     */
    public final int kind;
    public final EventListener target;

    public RouteCallback(EventListener listener, int i) {
        super();
        this.kind = i;
        this.target = listener;
    }

    @Override
    public final void onRouteAdded(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        // Any addition rebuilds the whole device list rather than adding the one route.
        switch (this.kind) {
            case 0: {
                CastingMenu castingMenu = (CastingMenu) this.target;
                CastingMenu.refreshDevices(castingMenu);
                break;
            }
            default:
        }
    }

    @Override
    public final void onRouteChanged(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        switch (this.kind) {
            case 0: {
                CastingMenu castingMenu = (CastingMenu) this.target;
                CastingMenu.refreshDevices(castingMenu);
                break;
            }
            default:
        }
    }

    @Override
    public final void onRouteRemoved(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        switch (this.kind) {
            case 0: {
                CastingMenu castingMenu = (CastingMenu) this.target;
                CastingMenu.refreshDevices(castingMenu);
                break;
            }
            default:
        }
    }

    @Override
    public final void onRouteUnselected(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo, int reason) {
        switch (this.kind) {
            // The unselected route and the reason are not used for kind 1.
            case 1: {
                CastEventListener castListener = (CastEventListener) this.target;
                castListener.parent.getDelegate().update(true);
                break;
            }
            default:
                // All other kinds keep the base MediaRouter.Callback behaviour.
                super.onRouteUnselected(mediaRouter, routeInfo, reason);
                break;
        }
    }
}
