/*
 * Wraps one ASN.1 value under a context tag as a CHOICE alternative; encoding passes false as the
 * explicit flag, so the tag is implicit.
 */
package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERTaggedObject;

public final class ExplicitTag extends ASN1Object implements ASN1Choice
{

    public ASN1Encodable tagged;
    public int tagNumber;

    public ExplicitTag(RevocationInfo content)
    {
        this.tagNumber = 1;
        this.tagged = content;
    }

    public ASN1Primitive toASN1Primitive()
    {
        return new DERTaggedObject(false, tagNumber, tagged);
    }

    /**
     * Leaves tagNumber at 0 and tagged null.
     */
    public ExplicitTag()
    {
    }
}
