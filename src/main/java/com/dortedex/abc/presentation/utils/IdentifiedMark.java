/*
 * A Mark that holds one int value, fixed when it is constructed.
 */
package com.dortedex.abc.presentation.utils;

public final class IdentifiedMark implements Mark {
    public final int value;
    public IdentifiedMark(int value) {
        this.value = value;
    }
}
