package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

import org.bouncycastle.asn1.x509.Extensions;

/**
 * Sequence of optional version, responder, time, entries and optional extensions, as
 * ContentInfoSequence.parse reads it. version is written wrapped in a DERTaggedObject with number 0
 * only when hasVersion, and extensions with number 1 only when set. The responder tags itself.
 */
public final class ResponseContent extends ASN1Object
{
    public static final ASN1Integer DEFAULT_VERSION = new ASN1Integer(0);

    public boolean hasVersion;
    public ASN1Integer version;
    public TaggedChoice responder;
    public ASN1GeneralizedTime time;
    public ASN1Sequence entries;
    public Extensions extensions;

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Capacity 5 covers version, responder, time, entries and extensions.
        ASN1EncodableVector v = new ASN1EncodableVector(5);

        // The version is gated on hasVersion rather than on version being set.
        if (hasVersion)
        {
            v.add(new DERTaggedObject(true, 0, version));
        }

        // responder, time and entries are always written, in this order.
        v.add(responder);
        v.add(time);
        v.add(entries);

        // optional
        if (extensions != null)
        {
            // Tag 1 here, where RequestContent uses 2 for extensions.
            v.add(new DERTaggedObject(true, 1, extensions));
        }

        return new DERSequence(v);
    }
}
