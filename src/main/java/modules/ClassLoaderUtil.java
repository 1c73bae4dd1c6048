/*
 * Tells whether a class can be loaded by name, through ModuleLoader's probe.
 */
package modules;

public final class ClassLoaderUtil {
    private ClassLoaderUtil() {
    }

    public static boolean isClassAvailable(String className) {
        return ModuleLoader.isClassPresent(className);
    }
}
