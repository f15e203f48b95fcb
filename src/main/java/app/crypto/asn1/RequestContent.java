package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;

/**
 * Sequence of optional version, optional name, entries and optional extensions, as
 * CertificateSet.parse reads it. version is written wrapped in a DERTaggedObject with number 0
 * only when hasVersion, name with number 1 and extensions with number 2 only when set.
 */
public final class RequestContent extends ASN1Object
{
    public static final ASN1Integer DEFAULT_VERSION = new ASN1Integer(0);

    public boolean hasVersion;
    public ASN1Integer version;
    public GeneralName name;
    public ASN1Sequence entries;
    public Extensions extensions;

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Capacity 4 is the most elements this sequence can hold.
        ASN1EncodableVector v = new ASN1EncodableVector(4);

        // The version is gated on hasVersion, not on null. A set version is still left out while
        // hasVersion is false.
        if (hasVersion)
        {
            v.add(new DERTaggedObject(true, 0, version));
        }

        // optional
        if (name != null)
        {
            v.add(new DERTaggedObject(true, 1, name));
        }

        // entries is the only element always written. It sits between the optional name and the
        // optional extensions.
        v.add(entries);

        // optional
        if (extensions != null)
        {
            v.add(new DERTaggedObject(true, 2, extensions));
        }

        // Order is fixed as version, name, entries, extensions, so tags 0, 1 and 2 appear in
        // rising order.
        return new DERSequence(v);
    }
}
