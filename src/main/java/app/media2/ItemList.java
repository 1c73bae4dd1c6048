/*
 * A raw ArrayList subclass with no members of its own, used as the type of HandlerRegistry's
 * shared list.
 */
package app.media2;

import java.util.ArrayList;

public final class ItemList
        extends ArrayList {
}
