package app.crypto.asn1;

import gc.e_2;
import gc.f_2;
import gc.g1_2;
import gc.p_2;
import gc.x_2;

public final class ExplicitTag extends p_2 implements e_2
{

    public f_2 tagged;
    public int tagNumber;

    /**
     * This constructor always sets tag number 1. The no-argument constructor leaves tagNumber at 0
     * and tagged null.
     */
    public ExplicitTag(RevocationInfo content)
    {
        this.tagNumber = 1;
        this.tagged = content;
    }

    public x_2 toASN1Primitive()
    {
        return new g1_2(false, tagNumber, tagged);
    }

    public ExplicitTag()
    {
    }
}
