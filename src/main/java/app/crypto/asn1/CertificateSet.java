package app.crypto.asn1;

import gc.a0_2;
import gc.d0_2;
import gc.d1_2;
import gc.f_2;
import gc.g1_2;
import gc.g_2;
import gc.n_2;
import gc.p_2;
import gc.s0_2;
import gc.x_2;

import jd.q_2;
import jd.s_2;

/**
 * Holds set and optional attributes. attributes is written wrapped in g1_2 with number 0, and only
 * when present.
 */
public final class CertificateSet extends p_2
{

    public RequestContent set;
    public SignatureBlock attributes;


    public static CertificateSet parse(x_2 obj)
    {
        if ((Object)obj instanceof CertificateSet)
        {
            return (CertificateSet)(Object)obj;
        }
        else if (obj != null)
        {
            a0_2 a0 = a0_2.G(obj);
            CertificateSet digest = new CertificateSet();

            f_2 seqObj = a0.H(0);
            RequestContent set;
            if (seqObj instanceof RequestContent)
            {
                set = (RequestContent)seqObj;
            }
            else if (seqObj != null)
            {
                a0_2 a1 = a0_2.G(seqObj);
                set = new RequestContent();
                // size walks the inner sequence: an optional version (a d0_2 with p 0), then an
                // optional name (any next d0_2), then the required entries.
                int size = 0; // index into the inner sequence

                if (a1.H(0) instanceof d0_2 && ((d0_2)a1.H(0)).p == 0)
                {
                    set.hasVersion = true;

                    d0_2 d0 = (d0_2)a1.H(0);
                    set.version = (n_2)n_2.p.j(d0, true);
                    size++;
                }
                else
                {
                    set.version = RequestContent.DEFAULT_VERSION;
                }

                // Any d0_2 at this point is taken as the name, so entries itself must not be a
                // d0_2.
                if (a1.H(size) instanceof d0_2)
                {
                    d0_2 d0 = (d0_2)a1.H(size); size++;
                    set.name = s_2.t(d0_2.H(d0));
                }

                f_2 seqObj1 = a1.H(size++);

                set.entries = (a0_2)seqObj1;

                // Extensions are read only when exactly one element remains. For example, with
                // version and entries read, size is 2 and a1 must hold 3.
                if (a1.size() == size + 1)
                {
                    d0_2 d0 = (d0_2)a1.H(size);
                    set.extensions = q_2.x(d0, true);
                }
            }
            else
            {
                // A null first element leaves set null without failing.
                set = null;
            }

            digest.set = set;

            // The signature block is read only when the outer sequence has exactly two elements.
            // With three or more it is skipped.
            if (a0.size() == 2)
            {
                d0_2 d0_m = (d0_2)a0.H(1);
                a0_2 context = (a0_2)a0_2.i.j(d0_m, true);
                SignatureBlock attr;
                if ((Object)context instanceof SignatureBlock)
                {
                    attr = (SignatureBlock)(Object)context;
                }
                else if (context != null)
                {
                    a0_2 a1_m = a0_2.G(context);
                    attr = new SignatureBlock();
                    attr.algorithm = jd.a_2.w(a1_m.H(0));
                    attr.signature = (s0_2)a1_m.H(1);
                    // certificates is read only when the block has exactly three elements.
                    if (a1_m.size() == 3)
                    {
                        attr.certificates = (a0_2)a0_2.i.j((d0_2)a1_m.H(2), true);
                    }
                }
                else
                {
                    attr = null;
                }

                digest.attributes = attr;
            }

            return digest;
        }
        return null;
    }

    @Override
    public x_2 toASN1Primitive()
    {
        g_2 v = new g_2(2);

        v.a(set);

        // optional
        if (attributes != null)
        {
            v.a(new g1_2(true, 0, attributes));
        }

        d1_2 seq = new d1_2(v, 0);
        seq.p = -1;
        return seq;
    }


}
