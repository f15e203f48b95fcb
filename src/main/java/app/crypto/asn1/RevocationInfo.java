package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * Sequence of the revocation time and an optional reason, the latter written wrapped in a
 * DERTaggedObject with number 0 only when set. ExplicitTag carries it.
 */
public final class RevocationInfo extends ASN1Object
{
    public ASN1GeneralizedTime time;
    public ASN1Enumerated reason;

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        // time is always first. A one-element sequence therefore means no reason was given.
        v.add(time);

        // optional
        if (reason != null)
        {
            // Tag 0 is explicit (true), so the enumerated value keeps its own header inside the
            // tag.
            v.add(new DERTaggedObject(true, 0, reason));
        }

        return new DERSequence(v);
    }
}
