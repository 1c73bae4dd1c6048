/*
 * Points that a zoom can be anchored to.
 */
package app.zoom;

public enum ZoomPivot {
   CENTER,
   TOP_LEFT,
   BOTTOM_RIGHT;

   private ZoomPivot() {
   }
}
