/*
 * Appends one string to a text list adapter from inside a coroutine and tells the adapter about
 * the insertion. The string is read from a shared Ref.ObjectRef when the body runs, not when the
 * appender is built, so whatever value the holder has by then is the one added. create copies the
 * adapter and the holder, so the running instance shares both with its creator.
 */
package app.convert;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.files.ui.TextAdapter;
import kotlin.jvm.internal.Ref;

public final class PathListAppender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextAdapter adapter;
    /**
     * A mutable holder shared with the code that built this appender; its element must be a
     * non-null String by the time the body runs.
     */
    public final Ref.ObjectRef source;

    public PathListAppender(TextAdapter adapter, Ref.ObjectRef source, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PathListAppender appender = (PathListAppender) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        appender.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PathListAppender(this.adapter, this.source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object value = this.source.element;
        // Fails with an exception if the holder is still empty, and the cast below fails if it
        // holds something other than a String.
        Intrinsics.checkNotNull(value);
        String str = (String) value;
        TextAdapter textAdapter = this.adapter;
        textAdapter.items.add(str);
        // Index of the new last item: a list that held 4 items now has 5, so the insert is
        // reported at index 4.
        int size = textAdapter.items.size() - 1;
        // Notify the adapter that one item was inserted at the end
        textAdapter.notifyItemInserted(size);
        return Unit.INSTANCE;
    }
}
