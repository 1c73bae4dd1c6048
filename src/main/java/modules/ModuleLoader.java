/*
 * Probes for a class by name; a missing or unlinkable class gives false instead of an exception.
 */
package modules;

public final class ModuleLoader {

    private ModuleLoader() {
    }

    public static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
