package app.crypto.asn1;

import gc.a1_2;
import gc.d1_2;
import gc.g_2;
import gc.p_2;
import gc.s_2;
import gc.t_2;
import gc.x_2;

public final class DigestEntry extends p_2
{
    public s_2 algorithm;
    public t_2 digest;

    public DigestEntry()
    {
    }


    /**
     * Assigning an a1_2 to the t_2 field compiles only because a1_2 is assignable to t_2.
     */
    public DigestEntry(s_2 digestAlgorithm, a1_2 digestValue)
    {
        this.algorithm = digestAlgorithm;
        this.digest = digestValue;
    }


    /**
     * Always writes both fields in order, algorithm then digest, the same order the parsers read.
     */
    @Override
    public x_2 toASN1Primitive()
    {
        g_2 v = new g_2(2);

        v.a(algorithm);
        v.a(digest);

        d1_2 seq = new d1_2(v, 0);
        seq.p = -1;
        return seq;
    }


}
