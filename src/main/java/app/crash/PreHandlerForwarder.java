/*
 * Coroutine exception handler that, on API levels 26 and 27 only, forwards an exception to the
 * uncaught-exception pre-handler obtained through reflection on Thread. The reflective lookup runs
 * once. Its result is cached in a volatile field, with a failed lookup stored as null. On other
 * API levels, or when no handler is returned, the exception is left unhandled here.
 */
package app.crash;

import android.os.Build;

import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;

public final class PreHandlerForwarder extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds this until the reflective lookup has run, then the found method or null.
    private volatile Object _preHandler = this;

    public PreHandlerForwarder() {
        super(CoroutineExceptionHandler.Key);
    }

    public void handleException(CoroutineContext context, Throwable exception) {
        int sdk = Build.VERSION.SDK_INT;
        // O is 26 and P is 28, so only 26 and 27 pass this check.
        if (Build.VERSION_CODES.O <= sdk && sdk < Build.VERSION_CODES.P) {
            Object obj = this._preHandler;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            Method method;
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // The method is invoked with a null receiver and without setAccessible, so it
                    // must be public and static; any other method is treated as absent.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable ignored) {
                    method = null;
                }
                // Storing null as well keeps a failed lookup from repeating. Racing first calls
                // may each do the lookup, but they only repeat the same result.
                this._preHandler = method;
            }
            Object invoke;
            if (method != null) {
                try {
                    invoke = method.invoke(null);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            } else {
                invoke = null;
            }
            // A null or non-handler return leaves the handler null, and the exception is not
            // forwarded.
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
