/*
 * Static slots for one lazily looked-up Method, its done flag and a lock.
 */
package app.core;

import java.lang.reflect.Method;

public final class ReflectionCache {
    public static final Object LOCK = new Object();
    public static boolean initialized = false;
    public static Method method = null;
}
