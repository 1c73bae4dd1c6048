package util;

import modules.ModuleLoader;

public final class ClassUtils {
    private ClassUtils() {
    }

    public static boolean isClassPresent(String className) {
        return ModuleLoader.isClassPresent(className);
    }
}
