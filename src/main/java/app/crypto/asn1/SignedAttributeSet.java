package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * Holds attributeType and optional attributeValue, the latter written wrapped in a DERTaggedObject
 * with number 0 only when set.
 */
public final class SignedAttributeSet extends ASN1Object
{

    public IntegerWrapper  attributeType;
    public DigestEntry attributeValue;

    /**
     * Same-type input is returned as is, null gives null, and any other input is read as a
     * sequence.
     */
    public static SignedAttributeSet parse(ASN1Encodable obj)
    {
        if (obj instanceof SignedAttributeSet)
        {
            return (SignedAttributeSet)obj;
        }
        else if (obj != null)
        {
            ASN1Sequence a0 = ASN1Sequence.getInstance(obj);
            SignedAttributeSet set = new SignedAttributeSet();

            ASN1Encodable attr = a0.getObjectAt(0);
            IntegerWrapper addKey;
            // An IntegerWrapper is kept as is. Any other element is converted with
            // ASN1Enumerated.getInstance and wrapped, and a null element gives a null type.
            if (attr instanceof IntegerWrapper)
            {
                addKey = (IntegerWrapper)attr;
            }
            else if (attr != null)
            {
                ASN1Enumerated tmp = ASN1Enumerated.getInstance(attr);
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
                ASN1TaggedObject d0_m = (ASN1TaggedObject)a0.getObjectAt(1);
                ASN1Sequence context = ASN1Sequence.getInstance(d0_m, true);
                DigestEntry de;
                if ((Object)context instanceof DigestEntry)
                {
                    de = (DigestEntry)(Object)context;
                }
                else if (context != null)
                {
                    // Fields are cast by position, algorithm then digest, and any further elements
                    // are ignored.
                    ASN1Sequence a1_m = ASN1Sequence.getInstance(context);
                    de = new DigestEntry();
                    de.algorithm = (ASN1ObjectIdentifier)a1_m.getObjectAt(0);
                    de.digest = (ASN1OctetString)a1_m.getObjectAt(1);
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
    public ASN1Primitive toASN1Primitive()
    {

        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(attributeType);

        // optional
        if (attributeValue != null)
        {
            v.add(new DERTaggedObject(true, 0, attributeValue));
        }

        return new DERSequence(v);
    }

    public SignedAttributeSet()
    {
    }


}
