/*
 * Parses and encodes a two-part sequence: an enumerated type, then an optional, explicitly tagged
 * pair of algorithm OID and digest held as a DigestEntry. parse rebuilds IntegerWrapper and
 * DigestEntry from raw elements, and toASN1Primitive writes them back in the same order and with
 * the same tagging, so the two methods round-trip.
 */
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

    public static SignedAttributeSet parse(ASN1Encodable obj)
    {
        if (obj instanceof SignedAttributeSet)
        {
            return (SignedAttributeSet)obj;
        }
        else if (obj != null)
        {
            ASN1Sequence seq = ASN1Sequence.getInstance(obj);
            SignedAttributeSet result = new SignedAttributeSet();

            ASN1Encodable first = seq.getObjectAt(0);
            IntegerWrapper type;
            // An IntegerWrapper is kept as is. Any other element is converted with
            // ASN1Enumerated.getInstance and wrapped, and a null element gives a null type.
            if (first instanceof IntegerWrapper)
            {
                type = (IntegerWrapper)first;
            }
            else if (first != null)
            {
                ASN1Enumerated enumerated = ASN1Enumerated.getInstance(first);
                type = new IntegerWrapper(enumerated);
            }
            else
            {
                type = null;
            }
            result.attributeType = type;

            // The value is read only when the sequence has exactly two elements; a one-element
            // sequence, or one with three or more, leaves attributeValue null.
            if (seq.size() == 2)
            {
                // The second element must be a tagged object. getInstance with true reads its
                // content as an explicitly tagged sequence, which matches the explicit tag 0 that
                // toASN1Primitive writes.
                ASN1TaggedObject tagged = (ASN1TaggedObject)seq.getObjectAt(1);
                ASN1Sequence valueSeq = ASN1Sequence.getInstance(tagged, true);
                DigestEntry value;
                if ((Object)valueSeq instanceof DigestEntry)
                {
                    value = (DigestEntry)(Object)valueSeq;
                }
                else if (valueSeq != null)
                {
                    ASN1Sequence inner = ASN1Sequence.getInstance(valueSeq);
                    value = new DigestEntry();
                    // The elements are cast without conversion, so element 0 must already be an
                    // ASN1ObjectIdentifier and element 1 an ASN1OctetString.
                    value.algorithm = (ASN1ObjectIdentifier)inner.getObjectAt(0);
                    value.digest = (ASN1OctetString)inner.getObjectAt(1);
                }
                else
                {
                    value = null;
                }

                result.attributeValue = value;
            }

            return result;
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

        // IntegerWrapper encodes as its bare enumerated value, so this first element is written as
        // a plain ENUMERATED.
        v.add(attributeType);

        // optional
        if (attributeValue != null)
        {
            v.add(new DERTaggedObject(true, 0, attributeValue));
        }

        return new DERSequence(v);
    }

    /**
     * Leaves both fields null; parse uses it and then assigns them.
     */
    public SignedAttributeSet()
    {
    }


}
