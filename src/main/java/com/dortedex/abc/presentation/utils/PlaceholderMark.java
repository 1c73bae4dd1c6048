/*
 * A Mark with no fields or methods, told apart from other Marks only by its type.
 */
package com.dortedex.abc.presentation.utils;

public final class PlaceholderMark implements Mark {}
