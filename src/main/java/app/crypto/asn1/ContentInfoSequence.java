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
            ASN1Sequence seq = ASN1Sequence.getInstance(obj);
            ContentInfoSequence result = new ContentInfoSequence();

            ASN1Encodable first = seq.getObjectAt(0);
            if (first instanceof ResponseContent)
            {
                result.version = (ResponseContent)first;
            }
            else if (first != null)
            {
                ASN1Sequence inner = ASN1Sequence.getInstance(first);
                ResponseContent data = new ResponseContent();

                int size = 0; // index into the inner sequence
                // The version is taken only from a first element that is a tagged object with tag
                // number 0, and size then moves to 1. Any other first element is read as the
                // responder, and the default version applies.
                if ( inner.getObjectAt(0) instanceof ASN1TaggedObject && ((ASN1TaggedObject)inner.getObjectAt(0)).getTagNo() == 0)
                {
                    data.hasVersion = true;
                    ASN1TaggedObject tagged = (ASN1TaggedObject)inner.getObjectAt(0);
                    data.version = ASN1Integer.getInstance(tagged, true);
                    size++;
                }
                else
                {
                    data.version = ResponseContent.DEFAULT_VERSION;
                }

                // For the responder choice, a TaggedChoice is kept and a DEROctetString is wrapped.
                // A tagged object is read as X500Name when its tag number is 1 and as
                // ASN1OctetString otherwise, and anything else goes through X500Name.getInstance.
                ASN1Encodable responderEntry = inner.getObjectAt(size++);

                TaggedChoice responder;
                if (responderEntry instanceof TaggedChoice)
                {
                    responder = (TaggedChoice)responderEntry;
                }
                else if (responderEntry instanceof DEROctetString)
                {
                    DEROctetString octets = (DEROctetString)responderEntry;
                    responder = new TaggedChoice(octets);
                }
                else if (responderEntry instanceof ASN1TaggedObject)
                {
                    ASN1TaggedObject taggedResponder = (ASN1TaggedObject)responderEntry;
                    if (taggedResponder.getTagNo() == 1)
                    {
                        ASN1Sequence nameSeq = ASN1Sequence.getInstance(taggedResponder, true);
                        responder = new TaggedChoice(X500Name.getInstance(nameSeq));
                    }
                    else
                    {
                        ASN1OctetString keyHash = ASN1OctetString.getInstance(taggedResponder, true);
                        responder = new TaggedChoice(keyHash);
                    }
                }
                else
                {
                    responder = new TaggedChoice(X500Name.getInstance(responderEntry));
                }

                data.responder = responder;
                // entries is cast without conversion, so that element must already be an
                // ASN1Sequence.
                data.time = ASN1GeneralizedTime.getInstance(inner.getObjectAt(size++));

                data.entries = (ASN1Sequence)inner.getObjectAt(size++);
                // One further element is read as extensions and any after it are ignored. That
                // means five elements with a version, four without.
                if (inner.size() > size)
                {
                    ASN1TaggedObject tagged = (ASN1TaggedObject)inner.getObjectAt(size++);
                    data.extensions = Extensions.getInstance(tagged, true);
                }

                result.version = data;
            }

            // digestAlgorithm and contentInfo are required at positions 1 and 2. certificates is
            // read only when a fourth element exists.
            result.digestAlgorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));
            result.contentInfo = (DERBitString)seq.getObjectAt(2);
            if (seq.size() > 3)
            {
                ASN1TaggedObject tagged = (ASN1TaggedObject)seq.getObjectAt(3);
                result.certificates = ASN1Sequence.getInstance(tagged, true);
            }

            return result;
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
