// Stand-in for the shrunk Matroska extractor state that TaggedAdapter's EBML callbacks (binary and unsigned
// integer elements) read and write: the served exoplayer-extractor 2.19.1 keeps these fields private. Field
// names are the ones those callbacks use.
package app.bridge;

import android.util.SparseArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public class MatroskaExtractor {
    public final VarintReader b = new VarintReader();
    /** Tracks by number. */
    public final SparseArray<Track> c = new SparseArray<>();
    /** Block header bytes. */
    public final ParsableByteArray g = new ParsableByteArray(4);
    /** Seek entry id bytes. */
    public final ParsableByteArray i = new ParsableByteArray(4);
    /** Block additional data. */
    public final ParsableByteArray n = new ParsableByteArray();

    /** Segment content position, and the timecode scale (ns per tick). */
    public long q = C.POSITION_UNSET;
    public long r = 1000000L;
    /** Track entry being read. */
    public Track u;
    /** Seek entry id and position. */
    public int w;
    public long x = C.POSITION_UNSET;
    /** Cluster timecode (us). */
    public long B = C.TIME_UNSET;
    /** Cue times and cluster positions. */
    public LongList C_2;
    public LongList D;
    /** Whether the current cue point's cluster position is read. */
    public boolean E;
    /** Block state: 0 start, 1 track number read, 2 header read. */
    public int G;
    /** Block time and duration (us). */
    public long H;
    public long I = C.TIME_UNSET;
    /** Lace index, count and sizes. */
    public int J;
    public int K;
    public int[] L;
    /** Block track number and its varint length. */
    public int M;
    public int N;
    /** Block sample flags, additional id, and whether a reference block was seen. */
    public int O;
    public int P;
    public boolean Q;

    /** Makes sure the scratch holds at least length bytes of the block header. */
    public void h(ExtractorInput input, int length) throws IOException {
        if (g.limit() >= length) {
            return;
        }
        if (g.capacity() < length) {
            g.ensureCapacity(Math.max(g.capacity() * 2, length));
        }
        input.readFully(g.getData(), g.limit(), length - g.limit());
        g.setLimit(length);
    }

    /** Timecode ticks to microseconds. */
    public long j(long timecode) throws ParserException {
        if (r == C.TIME_UNSET) {
            throw ParserException.createForMalformedContainer("Can't scale timecode prior to timecodeScale being set.", null);
        }
        return Util.scaleLargeTimestamp(timecode, r, 1000);
    }

    /** Writes one sample of size bytes to the track's output and returns the size written. */
    public int k(ExtractorInput input, Track track, int size) throws IOException {
        int written = 0;
        while (written < size) {
            written += track.X.sampleData(input, size - written, false);
        }
        return size;
    }

    /** Commits the sample written last. */
    public void f(Track track, long timeUs, int flags, int size, int offset) {
        track.X.sampleMetadata(timeUs, flags, size, offset, track.j);
    }

    /** Throws unless a track entry is being read. */
    public void e(int id) throws ParserException {
        if (u == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a TrackEntry", null);
        }
    }

    /** Throws unless the cues are being read. */
    public void b(int id) throws ParserException {
        if (C_2 == null || D == null) {
            throw ParserException.createForMalformedContainer("Element " + id + " must be in a Cues", null);
        }
    }

    /** A growing list of longs. */
    public static final class LongList {
        private long[] values = new long[32];
        private int size;

        public void a(long value) {
            if (size == values.length) {
                values = java.util.Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }

        public int size() {
            return size;
        }

        public long get(int index) {
            return values[index];
        }
    }

    /** One track entry; fields named as the callbacks use them. */
    public static final class Track {
        /** Codec id, number, type (1 video, 2 audio), default sample duration (ns), flags. */
        public String b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
        /** Codec private data, encryption key id, crypto data, sample strip header, projection data. */
        public byte[] i;
        public TrackOutput.CryptoData j;
        public byte[] k;
        public byte[] v;
        public byte[] N;
        /** Video size, display size and unit, projection type, stereo mode. */
        public int m;
        public int n;
        public int o;
        public int p;
        public int q;
        public int r;
        public int w;
        /** Colour info: set, space, transfer, range, max content and frame-average light levels. */
        public boolean x;
        public int y;
        public int z;
        public int A;
        public int B;
        public int C;
        /** Channel count, sample rate bits, codec delay and seek pre-roll (ns), default and forced flags. */
        public int O;
        public int P;
        public long R;
        public long S;
        public boolean U;
        public boolean V;
        /** Where the samples are written. */
        public TrackOutput X;
    }
}
