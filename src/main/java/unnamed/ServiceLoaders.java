/*
 * Builds fixed iterators of coroutine service implementations by constructing each one directly.
 * Any failure during construction is rethrown as a ServiceConfigurationError, the same error type
 * a ServiceLoader lookup raises.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.test.internal.TestMainDispatcherFactory;

/**
 * Fixed lists of service implementations, used in place of a ServiceLoader lookup.
 */
public final class ServiceLoaders {
    public static Iterator<CoroutineExceptionHandler> loadExceptionPreHandlers() {
        try {
            // Yields exactly one handler; the handler is constructed anew on each call, so
            // repeated calls never share instances.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            // Catches Throwable, so Errors such as class-loading failures are wrapped too.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator<MainDispatcherFactory> loadMainDispatcherFactories() {
        try {
            // Arrays.asList keeps array order, so the Android factory is returned first and the
            // test factory second.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory(), new TestMainDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
