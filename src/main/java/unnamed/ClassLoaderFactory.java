/*
 * Creates a DelegateLastClassLoader over dexPath, which looks in its own dex files before asking
 * parent.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaderFactory {
    public static DelegateLastClassLoader createLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
