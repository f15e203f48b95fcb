package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Sequence of algorithm, signature and optional certificates, as CertificateSet.parse reads it.
 * certificates is written wrapped in a DERTaggedObject with number 0 only when set.
 */
public final class SignatureBlock extends ASN1Object
{
    public AlgorithmIdentifier algorithm;
    public DERBitString signature;
    public ASN1Sequence certificates;

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(3);

        // algorithm and signature are always written, in this order.
        v.add(algorithm);
        v.add(signature);

        // optional
        if (certificates != null)
        {
            // The explicit tag 0 wraps the whole certificates sequence, which keeps its own header
            // inside the tag.
            v.add(new DERTaggedObject(true, 0, certificates));
        }

        return new DERSequence(v);
    }
}
