/*
 * Task completion listener that only checks that the task is non-null and otherwise ignores the
 * result.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

public final class EventCallback implements com.google.android.gms.tasks.OnCompleteListener {
    @Override
    public final void onComplete(com.google.android.gms.tasks.Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
