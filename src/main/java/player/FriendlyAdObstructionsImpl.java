package player;

import com.jwplayer.pub.api.FriendlyAdObstructions;

import java.util.ArrayList;

public final class FriendlyAdObstructionsImpl implements FriendlyAdObstructions {
   public final ArrayList obstructions = new ArrayList();
}
