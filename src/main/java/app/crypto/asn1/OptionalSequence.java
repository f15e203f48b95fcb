package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

import org.bouncycastle.asn1.x509.Extensions;

/**
 * first is always written. second is written only when set, then wrapped in a DERTaggedObject with
 * number 0, and ASN1EncodableVector(2) fits both.
 */
public final class OptionalSequence extends ASN1Object
{

    public IssuerSerial  first;
    public Extensions second;

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(first);

        // optional
        if (second != null)
        {
            v.add(new DERTaggedObject(true, 0, second));
        }

        return new DERSequence(v);
    }


}
