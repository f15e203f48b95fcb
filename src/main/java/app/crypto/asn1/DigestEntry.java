/*
 * Encodes a digest algorithm OID and its digest value as a two-element DER sequence, algorithm
 * first. SignedAttributeSet.parse fills the same two fields by casting elements 0 and 1, so the
 * order here matches what it reads back.
 */
package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public final class DigestEntry extends ASN1Object
{
    public ASN1ObjectIdentifier algorithm;
    public ASN1OctetString digest;

    /**
     * Leaves both fields null; SignedAttributeSet.parse assigns them after calling it.
     */
    public DigestEntry()
    {
    }


    /**
     * Assigning a DEROctetString to the ASN1OctetString field compiles only because DEROctetString
     * is assignable to ASN1OctetString.
     */
    public DigestEntry(ASN1ObjectIdentifier digestAlgorithm, DEROctetString digestValue)
    {
        this.algorithm = digestAlgorithm;
        this.digest = digestValue;
    }


    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector(2);

        v.add(algorithm);
        v.add(digest);

        return new DERSequence(v);
    }


}
