/*
 * Declares an empty abstract type with no fields or methods.
 */
package app.json2;

public abstract class AdClientSwitchMap {
}
