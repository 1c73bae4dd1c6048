/*
 * Declares no members, so implementing it requires no methods at all.
 */
package com.jwplayer.ui;

public interface ControlBarFlag {

}
