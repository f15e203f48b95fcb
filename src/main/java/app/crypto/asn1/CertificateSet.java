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
            ASN1Sequence a0 = ASN1Sequence.getInstance(obj);
            CertificateSet digest = new CertificateSet();

            ASN1Encodable seqObj = a0.getObjectAt(0);
            RequestContent set;
            if (seqObj instanceof RequestContent)
            {
                set = (RequestContent)seqObj;
            }
            else if (seqObj != null)
            {
                ASN1Sequence a1 = ASN1Sequence.getInstance(seqObj);
                set = new RequestContent();
                // size walks the inner sequence: an optional version (a tagged object with tag number
                // 0), then an optional name (any next tagged object), then the required entries.
                int size = 0; // index into the inner sequence

                if (a1.getObjectAt(0) instanceof ASN1TaggedObject && ((ASN1TaggedObject)a1.getObjectAt(0)).getTagNo() == 0)
                {
                    set.hasVersion = true;

                    ASN1TaggedObject d0 = (ASN1TaggedObject)a1.getObjectAt(0);
                    set.version = ASN1Integer.getInstance(d0, true);
                    size++;
                }
                else
                {
                    set.version = RequestContent.DEFAULT_VERSION;
                }

                // Any tagged object at this point is taken as the name, so entries itself must not be
                // a tagged object.
                if (a1.getObjectAt(size) instanceof ASN1TaggedObject)
                {
                    ASN1TaggedObject d0 = (ASN1TaggedObject)a1.getObjectAt(size); size++;
                    set.name = GeneralName.getInstance(d0.getExplicitBaseObject());
                }

                ASN1Encodable seqObj1 = a1.getObjectAt(size++);

                set.entries = (ASN1Sequence)seqObj1;

                // Extensions are read only when exactly one element remains. For example, with
                // version and entries read, size is 2 and a1 must hold 3.
                if (a1.size() == size + 1)
                {
                    ASN1TaggedObject d0 = (ASN1TaggedObject)a1.getObjectAt(size);
                    set.extensions = Extensions.getInstance(d0, true);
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
                ASN1TaggedObject d0_m = (ASN1TaggedObject)a0.getObjectAt(1);
                ASN1Sequence context = ASN1Sequence.getInstance(d0_m, true);
                SignatureBlock attr;
                if ((Object)context instanceof SignatureBlock)
                {
                    attr = (SignatureBlock)(Object)context;
                }
                else if (context != null)
                {
                    ASN1Sequence a1_m = ASN1Sequence.getInstance(context);
                    attr = new SignatureBlock();
                    attr.algorithm = AlgorithmIdentifier.getInstance(a1_m.getObjectAt(0));
                    attr.signature = (DERBitString)a1_m.getObjectAt(1);
                    // certificates is read only when the block has exactly three elements.
                    if (a1_m.size() == 3)
                    {
                        attr.certificates = ASN1Sequence.getInstance((ASN1TaggedObject)a1_m.getObjectAt(2), true);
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
