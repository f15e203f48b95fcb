package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;

/**
 * Holds set and optional attributes. attributes is written wrapped in a DERTaggedObject with number
 * 0, and only when present.
 */
public final class CertificateSet extends ASN1Object
{

    public RequestContent set;
    public SignatureBlock attributes;


    public static CertificateSet parse(ASN1Primitive obj)
    {
        if ((Object)obj instanceof CertificateSet)
        {
            return (CertificateSet)(Object)obj;
        }
        else if (obj != null)
        {
            ASN1Sequence seq = ASN1Sequence.getInstance(obj);
            CertificateSet result = new CertificateSet();

            ASN1Encodable first = seq.getObjectAt(0);
            RequestContent set;
            if (first instanceof RequestContent)
            {
                set = (RequestContent)first;
            }
            else if (first != null)
            {
                ASN1Sequence inner = ASN1Sequence.getInstance(first);
                set = new RequestContent();
                // size walks the inner sequence: an optional version (a tagged object with tag
                // number 0), then an optional name (any next tagged object), then the required
                // entries.
                int size = 0; // index into the inner sequence

                if (inner.getObjectAt(0) instanceof ASN1TaggedObject && ((ASN1TaggedObject)inner.getObjectAt(0)).getTagNo() == 0)
                {
                    set.hasVersion = true;

                    ASN1TaggedObject tagged = (ASN1TaggedObject)inner.getObjectAt(0);
                    set.version = ASN1Integer.getInstance(tagged, true);
                    size++;
                }
                else
                {
                    set.version = RequestContent.DEFAULT_VERSION;
                }

                // Any tagged object at this point is taken as the name, so entries itself must not
                // be a tagged object.
                if (inner.getObjectAt(size) instanceof ASN1TaggedObject)
                {
                    ASN1TaggedObject tagged = (ASN1TaggedObject)inner.getObjectAt(size); size++;
                    set.name = GeneralName.getInstance(tagged.getExplicitBaseObject());
                }

                ASN1Encodable entries = inner.getObjectAt(size++);

                set.entries = (ASN1Sequence)entries;

                // Extensions are read only when exactly one element remains. For example, with
                // version and entries read, size is 2 and inner must hold 3.
                if (inner.size() == size + 1)
                {
                    ASN1TaggedObject tagged = (ASN1TaggedObject)inner.getObjectAt(size);
                    set.extensions = Extensions.getInstance(tagged, true);
                }
            }
            else
            {
                // A null first element leaves set null without failing.
                set = null;
            }

            result.set = set;

            // The signature block is read only when the outer sequence has exactly two elements.
            // With three or more it is skipped.
            if (seq.size() == 2)
            {
                ASN1TaggedObject tagged = (ASN1TaggedObject)seq.getObjectAt(1);
                ASN1Sequence block = ASN1Sequence.getInstance(tagged, true);
                SignatureBlock signature;
                if ((Object)block instanceof SignatureBlock)
                {
                    signature = (SignatureBlock)(Object)block;
                }
                else if (block != null)
                {
                    ASN1Sequence blockSeq = ASN1Sequence.getInstance(block);
                    signature = new SignatureBlock();
                    signature.algorithm = AlgorithmIdentifier.getInstance(blockSeq.getObjectAt(0));
                    signature.signature = (DERBitString)blockSeq.getObjectAt(1);
                    // certificates is read only when the block has exactly three elements.
                    if (blockSeq.size() == 3)
                    {
                        signature.certificates = ASN1Sequence.getInstance((ASN1TaggedObject)blockSeq.getObjectAt(2), true);
                    }
                }
                else
                {
                    signature = null;
                }

                result.attributes = signature;
            }

            return result;
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(set);

        // optional
        if (attributes != null)
        {
            v.add(new DERTaggedObject(true, 0, attributes));
        }

        return new DERSequence(v);
    }


}
