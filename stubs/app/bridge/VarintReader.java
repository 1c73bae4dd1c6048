// Stand-in for ExoPlayer's package-private mkv VarintReader (served exoplayer-extractor 2.19.1), as the shrunk
// Matroska state that TaggedAdapter's EBML callbacks work on uses it: b() reads one EBML varint, c is its length.
package app.bridge;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintReader {
    private final byte[] scratch = new byte[8];
    /** Length in bytes of the varint read last. */
    public int c;

    /**
     * Reads a varint of at most maxLength bytes; -1 at the end of input when that is allowed. With
     * removeLengthMask the leading length bit is dropped from the value.
     */
    public long b(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maxLength)
            throws IOException {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
            return -1;
        }
        int first = scratch[0] & 0xFF;
        int length = 0;
        for (int i = 0; i < 8; i++) {
            if ((first & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == 0 || length > maxLength) {
            throw ParserException.createForMalformedContainer("No valid varint length mask found", null);
        }
        if (length > 1) {
            input.readFully(scratch, 1, length - 1);
        }
        long value = removeLengthMask ? first & ~(0x80 >> (length - 1)) : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        c = length;
        return value;
    }
}
