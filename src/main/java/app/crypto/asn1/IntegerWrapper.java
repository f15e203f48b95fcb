package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

public final class IntegerWrapper extends ASN1Object
{

    public final ASN1Enumerated number;

    public IntegerWrapper(int i)
    {
        this(new ASN1Enumerated(i));
    }

    public IntegerWrapper(ASN1Enumerated number)
    {
        this.number = number;
    }

    /**
     * Encodes as the wrapped ASN1Enumerated itself, with no extra sequence or tag around it.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return number;
    }

}
