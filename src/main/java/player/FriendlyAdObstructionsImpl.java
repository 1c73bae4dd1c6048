/*
 * Exposes the inherited obstructions list through the public FriendlyAdObstructions type and adds
 * no members of its own.
 */
package player;

import com.jwplayer.pub.api.FriendlyAdObstructions;

public final class FriendlyAdObstructionsImpl extends obstructions.ObstructionList implements FriendlyAdObstructions {
}
