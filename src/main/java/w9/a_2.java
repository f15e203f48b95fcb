package w9;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/** Null and result checks that many files call, each one call into kotlin-stdlib. */
public final class a_2 {
    public static void m(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void l(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void j(Object value) { Intrinsics.checkNotNull(value); }
    public static boolean c(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void U(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    public static void p(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }
}
