/*
 * Holds two separate shared DataUrlAdapter instances as static constants.
 */
package io.valnetra;

public final class DecoderHolder {
    public static final DataUrlAdapter primary = new DataUrlAdapter();
    public static final DataUrlAdapter secondary = new DataUrlAdapter();
}
