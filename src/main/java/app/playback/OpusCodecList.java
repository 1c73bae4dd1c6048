package app.playback;

import java.util.ArrayList;

/**
 * Lista de codecs excluidos al listar audio tracks.
 */
public final class OpusCodecList extends ArrayList<String> {
    public OpusCodecList() {
        // contains uses equals, so only the exact lowercase "opus" is excluded.
        add("opus");
    }
}
