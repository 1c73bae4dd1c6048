/*
 * The kinds of gesture a zoomable view can be in.
 */
package app.zoom;

public enum GestureState {
   NONE,
   DRAG,
   ZOOM,
   FLING,
   ANIMATE_ZOOM;

   private GestureState() {
   }
}
