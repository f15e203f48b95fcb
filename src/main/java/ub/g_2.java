package ub;

import kotlin.text.StringsKt;

/** String helpers that many files call, each one call into kotlin-stdlib. */
public final class g_2 {
    public static boolean G(String text, String suffix) { return StringsKt.endsWith(text, suffix, false); }
    public static String R(String text, String oldValue, String newValue) { return StringsKt.replace(text, oldValue, newValue, false); }
}
