/*
 * Holds a single styleable attribute id array for zoom views.
 */
package app.zoom;

public final class ZoomAttrs {
   public static final int[] attrs = new int[]{2130969993};

   private ZoomAttrs() {
   }
}
