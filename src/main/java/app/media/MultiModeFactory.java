/*
 * Gathers many one-method callbacks from media playback, Firebase components, crash-report
 * transport and task chaining into one class, so a single object can be handed to whichever API
 * wants one of them. Methods that switch on variant (a, b, c and g) pick their behavior from the
 * value fixed at construction, and the rest act the same for every variant. The largest method, g,
 * rebuilds player data objects from a Bundle whose keys are base-36 strings of small field
 * numbers, filling absent keys from defaults. The only state besides the final variant is the
 * lazily created static VersionRegistry.instance used by c.
 */
package app.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.datastore.preferences.protobuf.f1_2;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.u_2;
import androidx.media3.common.util.ListenerSet$IterationFinishedEvent;
import androidx.media3.common.w_2;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.datasource.l_2;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.o_2;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.g_2;
import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.g1_2;
import com.google.android.exoplayer2.h0_2;
import com.google.android.exoplayer2.j0_2;
import com.google.android.exoplayer2.l0_2;
import com.google.android.exoplayer2.m0_2;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.p1;
import com.google.android.exoplayer2.p_2;
import com.google.android.exoplayer2.q0_2;
import com.google.android.exoplayer2.source.k0_2;
import com.google.android.exoplayer2.u0_2;
import com.google.android.exoplayer2.util.ListenerSet$Event;
import com.google.android.exoplayer2.util.a_2;
import com.google.android.exoplayer2.util.e0_2;
import com.google.android.exoplayer2.util.h_2;
import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.v1_2;
import com.google.android.exoplayer2.w0_2;
import com.google.android.exoplayer2.x1_2;
import com.google.android.exoplayer2.y1_2;
import com.google.android.exoplayer2.z1_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.datatransport.TransportRegistrar;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The variant field is final and set once, so a given instance keeps one behavior in every
 * switching method for its whole life. apply, createProgressiveMediaExtractor, createTracker, d,
 * decode, e, f, h, invoke and then never read variant.
 */
public final class MultiModeFactory
		implements
			Transformer,
			DebugViewProvider,
			CacheKeyFactory,
			ListenerSet$IterationFinishedEvent,
			HlsPlaylistTracker.Factory,
			BitmapFactoryImageDecoder.BitmapDecoder,
			ChunkExtractor.Factory,
			DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier,
			Id3Decoder.FramePredicate,
			ComponentFactory,
			SuccessContinuation,
			TransportScheduleCallback,
			com.google.android.exoplayer2.util.ListenerSet$IterationFinishedEvent,
			ListenerSet$Event,
			Bundleable.Creator {

	// Selects which of the callbacks below this instance stands for.
	public final int variant;

	/**
	 * Stores the value without a range check; any value with no matching case in a switch takes
	 * that switch's default branch.
	 */
	public MultiModeFactory(int variant) {
		this.variant = variant;
	}

	/**
	 * The argument is not stored and only fixes variant at 15. No switch has a case 15, so this
	 * instance takes the default branch in a, b, c and g.
	 */
	public MultiModeFactory(com.google.android.exoplayer2.h_2 dvr) {
		variant = 15;
	}

	// Accepts COMM and MLLT frames; major version 2 uses three-character frame IDs.
	@Override
	public boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
		// Variant 9 rejects every frame; all other variants use the frame-ID test below.
		switch (this.variant) {
			case 9 :
				return false;
			default :
				return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2))
						|| (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
		}
	}

	@Override
	public Object apply(Object input) {
		// Throws ClassCastException if the input is not a CrashlyticsReport.
		CrashlyticsReport report = (CrashlyticsReport) input;
		// Calling getClass() on the static field dereferences it, so a null field throws
		// NullPointerException before any encoding starts.
		CrashReportSender.REPORT_TRANSFORM.getClass();
		// The report is first turned into a String by the JSON transform and then encoded as UTF-8
		// bytes, which is the value the transport sends.
		return CrashlyticsReportJsonTransform.a.v(report).getBytes(Charset.forName("UTF-8"));
	}

	@Override
	public Constructor b()
			throws ClassNotFoundException,
				IllegalAccessException,
				NoSuchMethodException,
				InvocationTargetException {
		// Both branches load decoder classes by name, so a missing module shows up as
		// ClassNotFoundException thrown to the caller rather than as a compile-time dependency.
		switch (this.variant) {
			// The FLAC branch calls the static FlacLibrary.isAvailable through reflection
			// (invoke(null) is how a static method is called) and only returns FlacExtractor's
			// int-argument constructor when the call yields Boolean.TRUE. Any other result,
			// including null, makes the method return null.
			case 7 : {
				int[] flacInit = o_2.h;
				return (Constructor) (Boolean.TRUE.equals(
						Class.forName("androidx.media3.decoder.flac.FlacLibrary")
								.getMethod("isAvailable")
								.invoke(null))
								? Class.forName("androidx.media3.decoder.flac.FlacExtractor")
										.asSubclass(Extractor.class)
										.getConstructor(Integer.TYPE)
								: null);
			}
			// The MIDI branch does no availability check and returns the no-argument constructor
			// of MidiExtractor, failing with a reflection exception if the class or constructor is
			// absent.
			default : {
				int[] midiInit = o_2.h;
				return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
						.asSubclass(Extractor.class)
						.getConstructor(new Class[0]);
			}
		}
	}

	@Override
	public Object c(components.ComponentProvider container) {
		switch (this.variant) {
			// Variant 11 builds a VersionReporter from every VersionEntry the container provides
			// plus a process-wide VersionRegistry.
			case 11 : {
				Set set = container.setOf(platform.VersionEntry.class);
				platform.VersionRegistry registry = platform.VersionRegistry.instance;
				// The registry is created lazily with a check, a lock on the class and a second
				// check. The second read inside the lock keeps two threads that both saw null from
				// each creating and storing their own registry.
				if (registry == null) {
					synchronized (platform.VersionRegistry.class) {
						registry = platform.VersionRegistry.instance;
						if (registry == null) {
							registry = new platform.VersionRegistry();
							platform.VersionRegistry.instance = registry;
						}
					}
				}
				return new platform.VersionReporter(set, registry);
			}
			// Every other variant hands the container to TransportRegistrar.a and returns its
			// result.
			default : {
				return TransportRegistrar.a(container);
			}
		}
	}

	@Override
	public ChunkExtractor createProgressiveMediaExtractor(
			int trackType, w_2 format, boolean enableEventTrack, List list, TrackOutput trackOutput, PlayerId playerId) {
		// Passes every argument through unchanged; the extractor choice is made wholly by
		// MediaParserChunkExtractor.a.
		return MediaParserChunkExtractor.a(trackType, format, enableEventTrack, list, trackOutput, playerId);
	}

	@Override
	public HlsPlaylistTracker createTracker(
			HlsDataSourceFactory hlsDataSourceFactory,
			LoadErrorHandlingPolicy loadErrorHandlingPolicy,
			HlsPlaylistParserFactory hlsPlaylistParserFactory) {
		// Builds a new tracker on each call, so trackers from separate calls share no state
		// through this factory.
		return new DefaultHlsPlaylistTracker(
				hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
	}

	@Override
	public void d(Exception exc) {}

	@Override
	public Bitmap decode(byte[] data, int length) throws ImageDecoderException {
		// Note the argument order: length comes first and the byte array second, the reverse of
		// this method's own parameters.
		return BitmapFactoryImageDecoder.Factory.a(length, data);
	}

	@Override
	public void e(Object listener, u_2 flags) {
		// Throws ClassCastException if the listener is not an AnalyticsListener.
		DefaultAnalyticsCollector.n0((AnalyticsListener) listener, flags);
	}

	@Override
	public String f(l_2 spec) {
		// Uses spec.h as the cache key when it is set; otherwise the key falls back to the string
		// form of spec.a, so two specs with a null h and equal a share a key.
		String key = spec.h;
		return key != null ? key : spec.a.toString();
	}

	/**
	 * Every branch reads fields by keys made with Integer.toString(n, 36), so field 10 is stored
	 * under "a", 22 under "m" and 29 under "t". Absent keys take the typed default given in each
	 * getter call.
	 */
	@Override
	public Bundleable g(Bundle bundle) {
		q0_2 partAt1;
		w0_2 partAt2;
		n0_2 partAt3;
		// partAt7 and dataCopy start as null so that their branches can leave them null when the
		// matching key is missing.
		q0_2 partAt7 = null;
		byte[] dataCopy = null;
		switch (this.variant) {
			// Variant 17 starts from the constant h0_2.Q and replaces each field that the bundle
			// holds, so a bundle holding only key "0" gives Q with one changed string.
			case 17 : {
				h0_2 defaults = h0_2.Q;
				g0_2 builder = new g0_2();
				// The class loader is set before the getParcelable calls at keys 8 and 13 so those
				// parcelables are unmarshalled with it. The later getString call dereferences the
				// bundle, so a null bundle still throws NullPointerException.
				if (bundle != null) {
					ClassLoader classLoader =
							com.google.android.exoplayer2.util.b_2.class.getClassLoader();
					int utilInit = e0_2.a;
					bundle.setClassLoader(classLoader);
				}
				// getString returns null when the key is absent, which is why each string is
				// checked and replaced by the default field.
				String valueAt0 = bundle.getString(Integer.toString(0, 36));
				String defaultAt0 = defaults.a;
				builder.a = valueAt0 == null ? defaultAt0 : valueAt0;
				String valueAt1 = bundle.getString(Integer.toString(1, 36));
				String defaultAt1 = defaults.b;
				builder.b = valueAt1 == null ? defaultAt1 : valueAt1;
				String valueAt2 = bundle.getString(Integer.toString(2, 36));
				String defaultAt2 = defaults.c;
				builder.c = valueAt2 == null ? defaultAt2 : valueAt2;
				builder.d = bundle.getInt(Integer.toString(3, 36), defaults.d);
				builder.e = bundle.getInt(Integer.toString(4, 36), defaults.e);
				builder.f = bundle.getInt(Integer.toString(5, 36), defaults.f);
				builder.g = bundle.getInt(Integer.toString(6, 36), defaults.g);
				String valueAt7 = bundle.getString(Integer.toString(7, 36));
				String defaultAt7 = defaults.i;
				builder.h = valueAt7 == null ? defaultAt7 : valueAt7;
				com.google.android.exoplayer2.metadata.b_2 valueAt8 =
						(com.google.android.exoplayer2.metadata.b_2)
								bundle.getParcelable(Integer.toString(8, 36));
				com.google.android.exoplayer2.metadata.b_2 defaultAt8 = defaults.j;
				builder.i = valueAt8 == null ? defaultAt8 : valueAt8;
				String valueAt9 = bundle.getString(Integer.toString(9, 36));
				String defaultAt9 = defaults.k;
				builder.j = valueAt9 == null ? defaultAt9 : valueAt9;
				String valueAt10 = bundle.getString(Integer.toString(10, 36));
				String defaultAt10 = defaults.l;
				builder.k = valueAt10 == null ? defaultAt10 : valueAt10;
				builder.l = bundle.getInt(Integer.toString(11, 36), defaults.m);
				ArrayList entries = new ArrayList();
				int index = 0;
				// Reads byte arrays under "c_0", "c_1", "c_2" and so on (12 in base 36 is "c")
				// until the first missing index. With "c_0" and "c_2" present but no "c_1", only
				// one entry is kept.
				while (true) {
					String prefix = Integer.toString(12, 36);
					String suffix = Integer.toString(index, 36);
					// The computed capacity only sizes the StringBuilder; the key text is the
					// prefix, an underscore and the suffix.
					int capacity = androidx.media3.exoplayer.hls.f_2.d(androidx.media3.exoplayer.hls.f_2.d(1, prefix), suffix);
					byte[] entry = bundle.getByteArray(new StringBuilder(capacity).append(prefix).append("_").append(suffix).toString());
					if (entry == null) {
						break;
					}
					entries.add(entry);
					index++;
				}
				builder.m = entries;
				// This parcelable has no default and stays null when key "d" is absent.
				builder.n =
						(g_2) bundle.getParcelable(Integer.toString(13, 36));
				builder.o = bundle.getLong(Integer.toString(14, 36), defaults.p);
				builder.p = bundle.getInt(Integer.toString(15, 36), defaults.t);
				builder.q = bundle.getInt(Integer.toString(16, 36), defaults.u);
				builder.r = bundle.getFloat(Integer.toString(17, 36), defaults.w);
				builder.s = bundle.getInt(Integer.toString(18, 36), defaults.D);
				builder.t = bundle.getFloat(Integer.toString(19, 36), defaults.E);
				// The byte array under "k" has no default and may be null.
				builder.u = bundle.getByteArray(Integer.toString(20, 36));
				builder.v = bundle.getInt(Integer.toString(21, 36), defaults.G);
				Bundle nestedAt22 = bundle.getBundle(Integer.toString(22, 36));
				// The nested bundle under "m" supplies three ints that default to -1 and a byte
				// array. When the nested bundle is absent the whole value is null rather than an
				// object of defaults.
				com.google.android.exoplayer2.video.b_2 videoInfo = nestedAt22 == null ? null : new com.google.android.exoplayer2.video.b_2(nestedAt22.getInt(Integer.toString(0, 36), -1), nestedAt22.getInt(Integer.toString(1, 36), -1), nestedAt22.getInt(Integer.toString(2, 36), -1), nestedAt22.getByteArray(Integer.toString(3, 36)));
				builder.w = videoInfo;
				builder.x = bundle.getInt(Integer.toString(23, 36), defaults.I);
				builder.y = bundle.getInt(Integer.toString(24, 36), defaults.J);
				builder.z = bundle.getInt(Integer.toString(25, 36), defaults.K);
				builder.A = bundle.getInt(Integer.toString(26, 36), defaults.L);
				builder.B = bundle.getInt(Integer.toString(27, 36), defaults.M);
				builder.C = bundle.getInt(Integer.toString(28, 36), defaults.N);
				builder.D = bundle.getInt(Integer.toString(29, 36), defaults.O);
				return new h0_2(builder);
			}
			// Variant 18 passes a check on key "0" being 0 to a_2.b. The flag is true only when
			// keys "1" and "2" are both true. Key "1" false gives the no-argument j0_2, while key
			// "1" true and key "2" false gives j0_2(false).
			case 18 : {
				a_2.b(bundle.getInt(Integer.toString(0, 36), -1) == 0);
				String key1 = Integer.toString(1, 36);
				boolean flag = false;
				if (bundle.getBoolean(key1, false)) {
					String key2 = Integer.toString(2, 36);
					if (bundle.getBoolean(key2, false)) {
						flag = true;
					}
					return new j0_2(flag);
				}
				return new j0_2();
			}
			case 19 : {
				// The empty-string default means a missing key still yields a non-null string, so
				// the getClass() call after it does not throw for an absent key.
				String valueAt0 = bundle.getString(Integer.toString(0, 36), "");
				valueAt0.getClass();
				Bundle nestedAt1 = bundle.getBundle(Integer.toString(1, 36));
				// Each of the three nested parts falls back to a shared static value when its
				// bundle is missing and is otherwise parsed by that part's own creator.
				if (nestedAt1 == null) {
					partAt1 = q0_2.f;
				} else {
					partAt1 = (q0_2) q0_2.g.g(nestedAt1);
				}
				Bundle nestedAt2 = bundle.getBundle(Integer.toString(2, 36));
				if (nestedAt2 == null) {
					partAt2 = w0_2.R;
				} else {
					partAt2 = (w0_2) w0_2.S.g(nestedAt2);
				}
				Bundle nestedAt3 = bundle.getBundle(Integer.toString(3, 36));
				if (nestedAt3 == null) {
					partAt3 = n0_2.g;
				} else {
					partAt3 = (n0_2) m0_2.f.g(nestedAt3);
				}
				// The third constructor argument is always null here, since no key in the bundle
				// supplies it.
				return new u0_2(valueAt0, partAt3, null, partAt1, partAt2);
			}
			case 20 : {
				// Variant 20 reads two longs and three booleans. The first long must be at least 0
				// and defaults to 0. The second long defaults to Long.MIN_VALUE, which is also the
				// only negative value its check accepts.
				l0_2 builder = new l0_2();
				String key0 = Integer.toString(0, 36);
				long valueAt0 = bundle.getLong(key0, 0L);
				a_2.b(valueAt0 >= 0);
				builder.a = valueAt0;
				String key1 = Integer.toString(1, 36);
				long valueAt1 = bundle.getLong(key1, Long.MIN_VALUE);
				a_2.b(valueAt1 == Long.MIN_VALUE || valueAt1 >= 0);
				builder.b = valueAt1;
				builder.c = bundle.getBoolean(Integer.toString(2, 36), false);
				builder.d = bundle.getBoolean(Integer.toString(3, 36), false);
				builder.e = bundle.getBoolean(Integer.toString(4, 36), false);
				return new n0_2(builder);
			}
			case 21 : {
				// Each of the five fields falls back to its own fixed default when its key is
				// absent.
				return new q0_2(
						bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
						bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
						bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
						bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f),
						bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f));
			}
			case 22 : {
				// Variant 22 copies char sequences and URIs directly and leaves builder fields
				// untouched for keys that are missing.
				v0_2 builder = new v0_2();
				builder.a = bundle.getCharSequence(Integer.toString(0, 36));
				builder.b = bundle.getCharSequence(Integer.toString(1, 36));
				builder.c = bundle.getCharSequence(Integer.toString(2, 36));
				builder.d = bundle.getCharSequence(Integer.toString(3, 36));
				builder.e = bundle.getCharSequence(Integer.toString(4, 36));
				builder.f = bundle.getCharSequence(Integer.toString(5, 36));
				builder.g = bundle.getCharSequence(Integer.toString(6, 36));
				builder.h = (Uri) bundle.getParcelable(Integer.toString(7, 36));
				// The byte array under "a" is cloned below, so the builder gets its own array and
				// later changes to the bundle's array do not reach it.
				byte[] data = bundle.getByteArray(Integer.toString(10, 36));
				// The int under "t" is boxed and stays null when the key is absent, which keeps
				// "absent" apart from a stored 0.
				Integer intAt29 =
						bundle.containsKey(Integer.toString(29, 36))
								? Integer.valueOf(bundle.getInt(Integer.toString(29, 36)))
								: null;
				if (data != null) {
					dataCopy = (byte[]) data.clone();
				}
				builder.k = dataCopy;
				builder.l = intAt29;
				builder.m = (Uri) bundle.getParcelable(Integer.toString(11, 36));
				builder.x = bundle.getCharSequence(Integer.toString(22, 36));
				builder.y = bundle.getCharSequence(Integer.toString(23, 36));
				builder.z = bundle.getCharSequence(Integer.toString(24, 36));
				builder.C = bundle.getCharSequence(Integer.toString(27, 36));
				builder.D = bundle.getCharSequence(Integer.toString(28, 36));
				builder.E = bundle.getCharSequence(Integer.toString(30, 36));
				// 1000 in base 36 is "rs", so the extra nested bundle is read from that key and
				// may be null.
				builder.F = bundle.getBundle(Integer.toString(1000, 36));
				// The containsKey checks on the nested bundles and ints leave the builder's own
				// initial values in place instead of writing getInt's default of 0.
				if (bundle.containsKey(Integer.toString(8, 36))) {
					Bundle nestedAt8 = bundle.getBundle(Integer.toString(8, 36));
					if (nestedAt8 != null) {
						builder.i = (p1) p1.a.g(nestedAt8);
					}
				}
				if (bundle.containsKey(Integer.toString(9, 36))) {
					Bundle nestedAt9 = bundle.getBundle(Integer.toString(9, 36));
					if (nestedAt9 != null) {
						builder.j = (p1) p1.a.g(nestedAt9);
					}
				}
				if (bundle.containsKey(Integer.toString(12, 36))) {
					builder.n = bundle.getInt(Integer.toString(12, 36));
				}
				if (bundle.containsKey(Integer.toString(13, 36))) {
					builder.o = bundle.getInt(Integer.toString(13, 36));
				}
				if (bundle.containsKey(Integer.toString(14, 36))) {
					builder.p = bundle.getInt(Integer.toString(14, 36));
				}
				if (bundle.containsKey(Integer.toString(15, 36))) {
					builder.q = bundle.getBoolean(Integer.toString(15, 36));
				}
				if (bundle.containsKey(Integer.toString(16, 36))) {
					builder.r = bundle.getInt(Integer.toString(16, 36));
				}
				if (bundle.containsKey(Integer.toString(17, 36))) {
					builder.s = bundle.getInt(Integer.toString(17, 36));
				}
				if (bundle.containsKey(Integer.toString(18, 36))) {
					builder.t = bundle.getInt(Integer.toString(18, 36));
				}
				if (bundle.containsKey(Integer.toString(19, 36))) {
					builder.u = bundle.getInt(Integer.toString(19, 36));
				}
				if (bundle.containsKey(Integer.toString(20, 36))) {
					builder.v = bundle.getInt(Integer.toString(20, 36));
				}
				if (bundle.containsKey(Integer.toString(21, 36))) {
					builder.w = bundle.getInt(Integer.toString(21, 36));
				}
				if (bundle.containsKey(Integer.toString(25, 36))) {
					builder.A = bundle.getInt(Integer.toString(25, 36));
				}
				if (bundle.containsKey(Integer.toString(26, 36))) {
					builder.B = bundle.getInt(Integer.toString(26, 36));
				}
				return new w0_2(builder);
			}
			case 23 : {
				// Variant 23 requires key "0" to be 1. A float of -1 (also the default when
				// missing) selects the no-argument g1_2, and any other value is passed on.
				boolean valid = false;
				if (bundle.getInt(Integer.toString(0, 36), -1) == 1) {
					valid = true;
				}
				a_2.b(valid);
				float value = bundle.getFloat(Integer.toString(1, 36), -1.0f);
				return value == -1.0f ? new g1_2() : new g1_2(value);
			}
			case 24 : {
				// Variant 24 reads the type tag once, picks the matching layout and then repeats
				// that layout's own tag check. Type 2 with key "1" absent and key "2" set to 3.5
				// gives v1_2(5, 3.5f).
				int type = bundle.getInt(Integer.toString(0, 36), -1);
				if (type == 0) {
					a_2.b(bundle.getInt(Integer.toString(0, 36), -1) == 0);
					String key1 = Integer.toString(1, 36);
					boolean flag = false;
					if (bundle.getBoolean(key1, false)) {
						String key2 = Integer.toString(2, 36);
						if (bundle.getBoolean(key2, false)) {
							flag = true;
						}
						return new j0_2(flag);
					}
					return new j0_2();
				}
				if (type == 1) {
					a_2.b(bundle.getInt(Integer.toString(0, 36), -1) == 1);
					float value = bundle.getFloat(Integer.toString(1, 36), -1.0f);
					return value == -1.0f ? new g1_2() : new g1_2(value);
				} else if (type == 2) {
					a_2.b(bundle.getInt(Integer.toString(0, 36), -1) == 2);
					int intAt1 = bundle.getInt(Integer.toString(1, 36), 5);
					float value = bundle.getFloat(Integer.toString(2, 36), -1.0f);
					return value == -1.0f ? new v1_2(intAt1) : new v1_2(intAt1, value);
				} else if (type == 3) {
					a_2.b(bundle.getInt(Integer.toString(0, 36), -1) == 3);
					String key1 = Integer.toString(1, 36);
					boolean flag = false;
					if (bundle.getBoolean(key1, false)) {
						String key2 = Integer.toString(2, 36);
						if (bundle.getBoolean(key2, false)) {
							flag = true;
						}
						return new x1_2(flag);
					}
					return new x1_2();
				} else {
					// Any tag other than 0 to 3, including the -1 default for a missing key,
					// throws IllegalArgumentException naming the tag.
					throw new IllegalArgumentException(
							new StringBuilder(44)
									.append("Encountered unknown rating type: ")
									.append(type)
									.toString());
				}
			}
			case 25 : {
				// Variant 25 requires tag 2. The int defaults to 5, and a float of -1 selects the
				// one-argument constructor.
				boolean valid = false;
				if (bundle.getInt(Integer.toString(0, 36), -1) == 2) {
					valid = true;
				}
				a_2.b(valid);
				int intAt1 = bundle.getInt(Integer.toString(1, 36), 5);
				float value = bundle.getFloat(Integer.toString(2, 36), -1.0f);
				return value == -1.0f ? new v1_2(intAt1) : new v1_2(intAt1, value);
			}
			case 26 : {
				// Variant 26 requires tag 3 and uses the same two-boolean rule as variant 18, so
				// only keys "1" and "2" both true give x1_2(true).
				boolean valid = false;
				if (bundle.getInt(Integer.toString(0, 36), -1) == 3) {
					valid = true;
				}
				a_2.b(valid);
				String key1 = Integer.toString(1, 36);
				boolean flag = false;
				if (bundle.getBoolean(key1, false)) {
					String key2 = Integer.toString(2, 36);
					if (bundle.getBoolean(key2, false)) {
						flag = true;
					}
					return new x1_2(flag);
				}
				return new x1_2();
			}
			case 27 : {
				// Variant 27 reads an int, two longs and a boolean. The nested bundle under "4" is
				// parsed by b_2.h when present, and b_2.f is used when it is absent.
				int intAt0 = bundle.getInt(Integer.toString(0, 36), 0);
				long longAt1 = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L);
				long longAt2 = bundle.getLong(Integer.toString(2, 36), 0L);
				boolean flagAt3 = bundle.getBoolean(Integer.toString(3, 36));
				Bundle nestedAt4 = bundle.getBundle(Integer.toString(4, 36));
				com.google.android.exoplayer2.source.ads.b_2 partAt4 = nestedAt4 != null
						? (com.google.android.exoplayer2.source.ads.b_2) com.google.android.exoplayer2.source.ads.b_2.h.g(nestedAt4)
						: com.google.android.exoplayer2.source.ads.b_2.f;
				y1_2.b_2 result = new y1_2.b_2();
				// The result is built empty and then filled through e, which gets null for its
				// first two arguments because the bundle carries nothing for them.
				result.e(null, null, intAt0, longAt1, longAt2, partAt4, flagAt3);
				return result;
			}
			case 28 : {
				Object ignored = y1_2.c_2.u;
				// Variant 28 reads fields 1 through 13. The item under "1" stays null when absent,
				// while the part under "7" stays null because partAt7 was set to null at the top.
				Bundle nestedAt1 = bundle.getBundle(Integer.toString(1, 36));
				u0_2 itemAt1 = nestedAt1 == null ? null : (u0_2) u0_2.f.g(nestedAt1);
				long longAt2 = bundle.getLong(Integer.toString(2, 36), -9223372036854775807L);
				long longAt3 = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
				long longAt4 = bundle.getLong(Integer.toString(4, 36), -9223372036854775807L);
				boolean flagAt5 = bundle.getBoolean(Integer.toString(5, 36), false);
				boolean flagAt6 = bundle.getBoolean(Integer.toString(6, 36), false);
				Bundle nestedAt7 = bundle.getBundle(Integer.toString(7, 36));
				if (nestedAt7 != null) {
					partAt7 = (q0_2) q0_2.g.g(nestedAt7);
				}
				boolean flagAt8 = bundle.getBoolean(Integer.toString(8, 36), false);
				long longAt9 = bundle.getLong(Integer.toString(9, 36), 0L);
				long longAt10 = bundle.getLong(Integer.toString(10, 36), -9223372036854775807L);
				int intAt11 = bundle.getInt(Integer.toString(11, 36), 0);
				int intAt12 = bundle.getInt(Integer.toString(12, 36), 0);
				long longAt13 = bundle.getLong(Integer.toString(13, 36), 0L);
				y1_2.c_2 result = new y1_2.c_2();
				// Passes the static y1_2.c_2.w as the first argument; flagAt8 is not among the
				// arguments.
				result.b(
						y1_2.c_2.w,
						itemAt1,
						null,
						longAt2,
						longAt3,
						longAt4,
						flagAt5,
						flagAt6,
						partAt7,
						longAt9,
						longAt10,
						intAt11,
						intAt12,
						longAt13);
				// Field l is set from key "8" only after b returns.
				result.l = flagAt8;
				return result;
			}
			default : {
				// The default branch, also taken by the variant-15 constructor, reads a group from
				// the nested bundle under "0", whose own key "0" holds a parcelable list that
				// b_2.b converts with h0_2.R.
				Bundle nestedAt0 = bundle.getBundle(Integer.toString(0, 36));
				k0_2 group =
						nestedAt0 == null
								? null
								: new k0_2((h0_2[]) com.google.android.exoplayer2.util.b_2.b(h0_2.R,
										nestedAt0.getParcelableArrayList(Integer.toString(0, 36)),
										ImmutableList.of()).toArray(new h0_2[0]));
				// When key "0" is absent, group is null and this getClass() call throws
				// NullPointerException.
				group.getClass();
				// When the arrays under "1" or "3" are absent, fresh arrays of length group.a are
				// used. With group.a of 3, these are {0, 0, 0} and {false, false, false}, and the
				// int under "2" defaults to -1.
				int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
				int length = group.a;
				return new z1_2(
						group,
						(int[]) MoreObjects.firstNonNull(intArray, new int[length]),
						bundle.getInt(Integer.toString(2, 36), -1),
						(boolean[])
								MoreObjects.firstNonNull(
										bundle.getBooleanArray(Integer.toString(3, 36)),
										new boolean[length]));
			}
		}
	}

	@Override
	public void h(Object listener, h_2 flags) {
		((Player.EventListener) listener).getClass();
	}

	@Override
	public void invoke(Object obj) {
		Player.EventListener eventListener = (Player.EventListener) obj;
		// Each call builds a new exception with this message, wraps it in p_2 along with the
		// numbers 2 and 1003, and delivers it through the listener's g method.
		f1_2 timeout = new f1_2("Player release timed out.");
		eventListener.g(new p_2(2, timeout, 1003));
	}

	@Override
	public Task then(Object result) {
		// The result is ignored and an already completed task holding null is returned, so any
		// continuation chained on it runs without waiting.
		return Tasks.forResult(null);
	}
}
