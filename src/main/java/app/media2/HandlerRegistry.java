/*
 * Provides one static handler list shared by all code that uses this class.
 */
package app.media2;

public abstract class HandlerRegistry {
    public static final ItemList handlers = new ItemList();
}
