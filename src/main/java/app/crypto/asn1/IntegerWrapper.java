package app.crypto.asn1;

import gc.i_2;
import gc.p_2;
import gc.x_2;

public final class IntegerWrapper extends p_2
{

    public final i_2 number;

    public IntegerWrapper(int i)
    {
        this(new i_2(i));
    }

    public IntegerWrapper(i_2 number)
    {
        this.number = number;
    }

    /**
     * Encodes as the wrapped i_2 itself, with no extra sequence or tag around it.
     */
    @Override
    public x_2 toASN1Primitive()
    {
        return number;
    }

}
