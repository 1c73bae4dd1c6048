package androidx.emoji2.text;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;

import player.PlayerImpl;

/**
 * A task posted to the player's handler, chosen by tag: 19 registers the activity (and its action
 * bar) for picture-in-picture; 24 is posted by the player factory with the player page, its event
 * bridges and the playback event bridge, and does nothing more here.
 */
public final class m_2 implements Runnable {
    public final Object a;
    public final int tag;
    public final Object b;
    public final Object c;

    public m_2(Object a, int tag, Object b, Object c) {
        this.a = a;
        this.tag = tag;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 19:
                ((PlayerImpl) a).pipHandler.setActivity((Activity) b, (ActionBar) c);
                return;
            default:
        }
    }
}
