package app.convert;

import app.files.ui.TextAdapter;

/**
 * Coroutine body that appends the string held in source to the adapter list and notifies the
 * insertion.
 */
public final class PathListAppender extends hb.g_2 implements mb.p_2 {
    public final TextAdapter state;
    public final nb.p_2 source;

    public PathListAppender(TextAdapter state, nb.p_2 source, fb.g_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.source = source;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        PathListAppender appender = (PathListAppender) k((wb.x_2) obj, (fb.g_2) obj2);
        db.j_2 unit = db.j_2.a;
        appender.n(unit);
        return unit;
    }

    @Override
    public final fb.g_2 k(Object obj, fb.g_2 continuation) {
        return new PathListAppender(this.state, this.source, continuation);
    }

    @Override
    public final Object n(Object obj) {
        w9.a_2.U(obj);
        Object value = this.source.a;
        // The source value must already be set; a null would fail here before the list is touched.
        w9.a_2.j(value);
        String str = (String) value;
        TextAdapter textAdapter = this.state;
        textAdapter.items.add(str);
        // Index of the item just added, e.g. 3 after the list grows from 3 to 4 items.
        int size = textAdapter.items.size() - 1;
        // Notify the adapter that one item was inserted at the end
        textAdapter.a.d(size);
        return db.j_2.a;
    }
}
