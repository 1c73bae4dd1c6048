package com.dortedex.abc.presentation.utils;

/**
 * A tag that marks a position: IdentifiedMark carries an id, PlaceholderMark none.
 */
public interface Mark {
}
