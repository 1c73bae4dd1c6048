package app.modules;

/**
 * Tells whether a module's indicator class is on the class path.
 */
public final class ModuleDetector {
    private ModuleDetector() {
    }

    public static boolean isPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
