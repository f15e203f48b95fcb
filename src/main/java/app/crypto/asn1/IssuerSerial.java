package app.crypto.asn1;

import gc.a0_2;
import gc.d1_2;
import gc.f_2;
import gc.g_2;
import gc.n_2;
import gc.p_2;
import gc.t_2;
import gc.x_2;

public final class IssuerSerial extends p_2
{

    public jd.a_2  issuer;
    public t_2 serial;
    public t_2 digest;
    public n_2  extras;

    /**
     * Same-type input is returned as is, and null gives null. Otherwise exactly four positional
     * elements are read, all required, with the last three cast unconverted. Extra elements are
     * ignored.
     */
    public static IssuerSerial parse(f_2 obj)
    {
        if (obj instanceof IssuerSerial)
        {
            return (IssuerSerial)obj;
        }
        else if (obj != null)
        {
            a0_2 a0 = a0_2.G(obj);
            IssuerSerial issuerSerial = new IssuerSerial();

            issuerSerial.issuer = jd.a_2.w(a0.H(0));

            issuerSerial.serial = (t_2)a0.H(1);
            issuerSerial.digest = (t_2)a0.H(2);
            issuerSerial.extras = (n_2)a0.H(3);

            return issuerSerial;
        }
        return null;
    }



    @Override
    public x_2 toASN1Primitive()
    {
        g_2 v = new g_2(4);

        v.a(issuer);
        v.a(serial);
        v.a(digest);
        v.a(extras);

        d1_2 seq = new d1_2(v, 0);
        seq.p = -1;
        return seq;
    }


}
