// Stand-in for Picasso's package-private Utils (served Picasso 2.8): the key builder shared on the main thread.
package imagecache;

public final class ImageUtils {
    public static final StringBuilder keyBuilder = new StringBuilder();

    private ImageUtils() {
    }
}
