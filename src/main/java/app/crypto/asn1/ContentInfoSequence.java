package app.crypto.asn1;

import gc.a0_2;
import gc.a1_2;
import gc.d0_2;
import gc.d1_2;
import gc.f_2;
import gc.g1_2;
import gc.g_2;
import gc.l_2;
import gc.n_2;
import gc.p_2;
import gc.s0_2;
import gc.t_2;
import gc.x_2;

import hd.c_2;

import jd.q_2;

/**
 * Sequence of version, digestAlgorithm and contentInfo. certificates is written only when set,
 * wrapped in g1_2 with number 0, and g_2(4) fits all four.
 */
public final class ContentInfoSequence extends p_2
{
    public ResponseContent          version;
    public jd.a_2  digestAlgorithm;
    public s0_2           contentInfo;
    public a0_2 certificates;

    /**
     * Returns the same object when given one and null for null. Otherwise it reads a sequence by
     * position, and a wrong element type fails with ClassCastException.
     */
    public static ContentInfoSequence parse(Object obj)
    {
        if (obj instanceof ContentInfoSequence)
        {
            return (ContentInfoSequence)obj;
        }
        else if (obj != null)
        {
            a0_2 a0 = a0_2.G(obj);
            ContentInfoSequence signedData = new ContentInfoSequence();

            f_2 entry = a0.H(0);
            if (entry instanceof ResponseContent)
            {
                signedData.version = (ResponseContent)entry;
            }
            else if (entry != null)
            {
                a0_2 a1 = a0_2.G(entry);
                ResponseContent object = new ResponseContent();

                int size = 0; // index into the inner sequence
                // The version is taken only from a first element that is a d0_2 whose p is 0, and
                // size then moves to 1. Any other first element is read as the responder, and the
                // default version applies.
                if ( a1.H(0) instanceof d0_2 && ((d0_2)a1.H(0)).p == 0)
                {
                    object.hasVersion = true;
                    d0_2 d0 = (d0_2)a1.H(0);
                    object.version = (n_2)n_2.p.j(d0, true);
                    size++;
                }
                else
                {
                    object.version = ResponseContent.DEFAULT_VERSION;
                }

                // For the responder choice, a TaggedChoice is kept and an a1_2 is wrapped. A d0_2
                // is read as c_2 when p is 1 and as t_2 otherwise, and anything else goes through
                // c_2.t.
                f_2 entry2 = a1.H(size++);

                TaggedChoice digestAlgorithms;
                if (entry2 instanceof TaggedChoice)
                {
                    digestAlgorithms = (TaggedChoice)entry2;
                }
                else if (entry2 instanceof a1_2)
                {
                    a1_2 using = (a1_2)entry2;
                    digestAlgorithms = new TaggedChoice(using);
                }
                else if (entry2 instanceof d0_2)
                {
                    d0_2 d1 = (d0_2)entry2;
                    if (d1.p == 1)
                    {
                        a0_2 a2_seqSet = (a0_2)a0_2.i.j(d1, true);
                        digestAlgorithms = new TaggedChoice(c_2.t(a2_seqSet));
                    }
                    else
                    {
                        t_2 a2_seqSeq = (t_2)t_2.i.j(d1, true);
                        digestAlgorithms = new TaggedChoice(a2_seqSeq);
                    }
                }
                else
                {
                    digestAlgorithms = new TaggedChoice(c_2.t(entry2));
                }

                object.responder = digestAlgorithms;
                // entries is cast without conversion, so that element must already be an a0_2.
                object.time = l_2.H(a1.H(size++));

                object.entries = (a0_2)a1.H(size++);
                // One further element is read as extensions and any after it are ignored. That
                // means five elements with a version, four without.
                if (a1.size() > size)
                {
                    d0_2 d0 = (d0_2)a1.H(size++);
                    object.extensions = q_2.x(d0, true);
                }

                signedData.version = object;
            }

            // digestAlgorithm and contentInfo are required at positions 1 and 2. certificates is
            // read only when a fourth element exists.
            signedData.digestAlgorithm = jd.a_2.w(a0.H(1));
            signedData.contentInfo = (s0_2)a0.H(2);
            if (a0.size() > 3)
            {
                d0_2 d0 = (d0_2)a0.H(3);
                signedData.certificates = (a0_2)a0_2.i.j(d0, true);
            }

            return signedData;
        }
        return null;
    }


    public ContentInfoSequence()
    {
    }

    @Override
    public x_2 toASN1Primitive()
    {
        g_2 v = new g_2(4);

        v.a(version);
        v.a(digestAlgorithm);
        v.a(contentInfo);

        // certificates (optional)
        if (certificates != null)
        {
            v.a(new g1_2(true, 0, certificates));
        }

        d1_2 seq = new d1_2(v, 0);
        seq.p = -1;
        return seq;
    }


}
