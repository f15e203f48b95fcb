package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

import org.bouncycastle.asn1.x500.X500Name;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extensions;

/**
 * Sequence of version, digestAlgorithm and contentInfo. certificates is written only when set,
 * wrapped in a DERTaggedObject with number 0, and ASN1EncodableVector(4) fits all four.
 */
public final class ContentInfoSequence extends ASN1Object
{
    public ResponseContent          version;
    public AlgorithmIdentifier  digestAlgorithm;
    public DERBitString           contentInfo;
    public ASN1Sequence certificates;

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
            ASN1Sequence a0 = ASN1Sequence.getInstance(obj);
            ContentInfoSequence signedData = new ContentInfoSequence();

            ASN1Encodable entry = a0.getObjectAt(0);
            if (entry instanceof ResponseContent)
            {
                signedData.version = (ResponseContent)entry;
            }
            else if (entry != null)
            {
                ASN1Sequence a1 = ASN1Sequence.getInstance(entry);
                ResponseContent object = new ResponseContent();

                int size = 0; // index into the inner sequence
                // The version is taken only from a first element that is a tagged object with tag
                // number 0, and size then moves to 1. Any other first element is read as the
                // responder, and the default version applies.
                if ( a1.getObjectAt(0) instanceof ASN1TaggedObject && ((ASN1TaggedObject)a1.getObjectAt(0)).getTagNo() == 0)
                {
                    object.hasVersion = true;
                    ASN1TaggedObject d0 = (ASN1TaggedObject)a1.getObjectAt(0);
                    object.version = ASN1Integer.getInstance(d0, true);
                    size++;
                }
                else
                {
                    object.version = ResponseContent.DEFAULT_VERSION;
                }

                // For the responder choice, a TaggedChoice is kept and a DEROctetString is wrapped. A tagged
                // object is read as X500Name when its tag number is 1 and as ASN1OctetString otherwise, and
                // anything else goes through X500Name.getInstance.
                ASN1Encodable entry2 = a1.getObjectAt(size++);

                TaggedChoice digestAlgorithms;
                if (entry2 instanceof TaggedChoice)
                {
                    digestAlgorithms = (TaggedChoice)entry2;
                }
                else if (entry2 instanceof DEROctetString)
                {
                    DEROctetString using = (DEROctetString)entry2;
                    digestAlgorithms = new TaggedChoice(using);
                }
                else if (entry2 instanceof ASN1TaggedObject)
                {
                    ASN1TaggedObject d1 = (ASN1TaggedObject)entry2;
                    if (d1.getTagNo() == 1)
                    {
                        ASN1Sequence a2_seqSet = ASN1Sequence.getInstance(d1, true);
                        digestAlgorithms = new TaggedChoice(X500Name.getInstance(a2_seqSet));
                    }
                    else
                    {
                        ASN1OctetString a2_seqSeq = ASN1OctetString.getInstance(d1, true);
                        digestAlgorithms = new TaggedChoice(a2_seqSeq);
                    }
                }
                else
                {
                    digestAlgorithms = new TaggedChoice(X500Name.getInstance(entry2));
                }

                object.responder = digestAlgorithms;
                // entries is cast without conversion, so that element must already be an ASN1Sequence.
                object.time = ASN1GeneralizedTime.getInstance(a1.getObjectAt(size++));

                object.entries = (ASN1Sequence)a1.getObjectAt(size++);
                // One further element is read as extensions and any after it are ignored. That
                // means five elements with a version, four without.
                if (a1.size() > size)
                {
                    ASN1TaggedObject d0 = (ASN1TaggedObject)a1.getObjectAt(size++);
                    object.extensions = Extensions.getInstance(d0, true);
                }

                signedData.version = object;
            }

            // digestAlgorithm and contentInfo are required at positions 1 and 2. certificates is
            // read only when a fourth element exists.
            signedData.digestAlgorithm = AlgorithmIdentifier.getInstance(a0.getObjectAt(1));
            signedData.contentInfo = (DERBitString)a0.getObjectAt(2);
            if (a0.size() > 3)
            {
                ASN1TaggedObject d0 = (ASN1TaggedObject)a0.getObjectAt(3);
                signedData.certificates = ASN1Sequence.getInstance(d0, true);
            }

            return signedData;
        }
        return null;
    }


    public ContentInfoSequence()
    {
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(4);

        v.add(version);
        v.add(digestAlgorithm);
        v.add(contentInfo);

        // certificates (optional)
        if (certificates != null)
        {
            v.add(new DERTaggedObject(true, 0, certificates));
        }

        return new DERSequence(v);
    }


}
