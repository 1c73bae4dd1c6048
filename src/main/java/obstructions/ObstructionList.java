package obstructions;

import java.util.ArrayList;

/**
 * The friendly obstructions (com.jwplayer.pub.api.FriendlyAdObstruction) registered for the
 * player, in the order they were added; each new ad measurement session is told about them.
 */
public class ObstructionList {

    public final ArrayList obstructions = new ArrayList();

}
