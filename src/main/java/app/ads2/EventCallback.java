package app.ads2;

import com.galnetro.dapeng.easypdf.app.PDFApplication;

/**
 * Callback whose only work is the null check on its argument.
 */
public final class EventCallback implements l7.d_2 {
    @Override
    public final void a(l7.i_2 it) {
        int mode = PDFApplication.mode;
        w9.a_2.m(it, "it");
    }
}
