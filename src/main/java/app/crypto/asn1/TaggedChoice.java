package app.crypto.asn1;

import gc.e_2;
import gc.g1_2;
import gc.p_2;
import gc.t_2;
import gc.x_2;

import hd.c_2;

/**
 * Choice encoded as explicit tag 2 when it holds an octet string, tag 1 otherwise.
 */
public final class TaggedChoice extends p_2 implements e_2
{
    public final p_2 choice;

    public TaggedChoice(c_2 choice)
    {
        this.choice = choice;
    }

    public TaggedChoice(t_2 choice)
    {
        this.choice = choice;
    }

    @Override
    public x_2 toASN1Primitive()
    {
        p_2 choice = this.choice;
        // Only a t_2 gets number 2. A c_2 choice gets 1, the number ContentInfoSequence.parse maps
        // back to c_2.
        if (choice instanceof t_2)
        {
            return new g1_2(true, 2, choice);
        }
        else
        {
            return new g1_2(true, 1, choice);
        }
    }
}
