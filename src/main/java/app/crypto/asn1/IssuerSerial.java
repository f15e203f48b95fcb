/*
 * Reads and writes a fixed four-element sequence: an algorithm identifier, two octet strings, then
 * an integer. parse and toASN1Primitive use the same order, so an encoded instance parses back
 * into the same fields.
 */
package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class IssuerSerial extends ASN1Object
{

    public AlgorithmIdentifier  issuer;
    public ASN1OctetString serial;
    public ASN1OctetString digest;
    public ASN1Integer  extras;

    public static IssuerSerial parse(ASN1Encodable obj)
    {
        if (obj instanceof IssuerSerial)
        {
            return (IssuerSerial)obj;
        }
        else if (obj != null)
        {
            ASN1Sequence seq = ASN1Sequence.getInstance(obj);
            IssuerSerial issuerSerial = new IssuerSerial();

            issuerSerial.issuer = AlgorithmIdentifier.getInstance(seq.getObjectAt(0));

            // Elements 1 to 3 are cast without conversion, so each must already have that type or
            // a ClassCastException is thrown. A sequence with fewer than four elements fails on
            // getObjectAt.
            issuerSerial.serial = (ASN1OctetString)seq.getObjectAt(1);
            issuerSerial.digest = (ASN1OctetString)seq.getObjectAt(2);
            issuerSerial.extras = (ASN1Integer)seq.getObjectAt(3);

            return issuerSerial;
        }
        return null;
    }



    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(4);

        v.add(issuer);
        v.add(serial);
        v.add(digest);
        v.add(extras);

        return new DERSequence(v);
    }


}
