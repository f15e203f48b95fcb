package app.crypto.asn1;

import gc.d1_2;
import gc.g1_2;
import gc.g_2;
import gc.p_2;
import gc.x_2;

import jd.q_2;

/**
 * first is always written. second is written only when set, then wrapped in g1_2 with number 0,
 * and g_2(2) fits both.
 */
public final class OptionalSequence extends p_2
{

    public IssuerSerial  first;
    public q_2 second;

    @Override
    public x_2 toASN1Primitive()
    {
        g_2 v = new g_2(2);

        v.a(first);

        // optional
        if (second != null)
        {
            v.a(new g1_2(true, 0, second));
        }

        d1_2 seq = new d1_2(v, 0);
        seq.p = -1;
        return seq;
    }


}
