package app.crypto.asn1;

import gc.a0_2;
import gc.d0_2;
import gc.d1_2;
import gc.f_2;
import gc.g1_2;
import gc.g_2;
import gc.i_2;
import gc.p_2;
import gc.s_2;
import gc.t_2;
import gc.x_2;

/**
 * Holds attributeType and optional attributeValue, the latter written wrapped in g1_2 with number
 * 0 only when set.
 */
public final class SignedAttributeSet extends p_2
{

    public IntegerWrapper  attributeType;
    public DigestEntry attributeValue;

    /**
     * Same-type input is returned as is, null gives null, and any other input is read as a
     * sequence.
     */
    public static SignedAttributeSet parse(f_2 obj)
    {
        if (obj instanceof SignedAttributeSet)
        {
            return (SignedAttributeSet)obj;
        }
        else if (obj != null)
        {
            a0_2 a0 = a0_2.G(obj);
            SignedAttributeSet set = new SignedAttributeSet();

            f_2 attr = a0.H(0);
            IntegerWrapper addKey;
            // An IntegerWrapper is kept as is. Any other element is converted with i_2.F and
            // wrapped, and a null element gives a null type.
            if (attr instanceof IntegerWrapper)
            {
                addKey = (IntegerWrapper)attr;
            }
            else if (attr != null)
            {
                i_2 tmp = i_2.F(attr);
                addKey = new IntegerWrapper(tmp);
            }
            else
            {
                addKey = null;
            }
            set.attributeType = addKey;

            // attributeValue is read only with exactly two elements, so a longer sequence leaves
            // it null.
            if (a0.size() == 2)
            {
                d0_2 d0_m = (d0_2)a0.H(1);
                a0_2 context = (a0_2)a0_2.i.j(d0_m, true);
                DigestEntry de;
                if ((Object)context instanceof DigestEntry)
                {
                    de = (DigestEntry)(Object)context;
                }
                else if (context != null)
                {
                    // Fields are cast by position, algorithm then digest, and any further elements
                    // are ignored.
                    a0_2 a1_m = a0_2.G(context);
                    de = new DigestEntry();
                    de.algorithm = (s_2)a1_m.H(0);
                    de.digest = (t_2)a1_m.H(1);
                }
                else
                {
                    de = null;
                }

                set.attributeValue = de;
            }

            return set;
        }

        return null;
    }

    public SignedAttributeSet(IntegerWrapper  attributeType, DigestEntry attributeValue)
    {
        this.attributeType = attributeType;
        this.attributeValue = attributeValue;
    }


    @Override
    public x_2 toASN1Primitive()
    {

        g_2 v = new g_2(2);

        v.a(attributeType);

        // optional
        if (attributeValue != null)
        {
            v.a(new g1_2(true, 0, attributeValue));
        }

        d1_2 seq = new d1_2(v, 0);
        seq.p = -1;
        return seq;
    }

    public SignedAttributeSet()
    {
    }


}
