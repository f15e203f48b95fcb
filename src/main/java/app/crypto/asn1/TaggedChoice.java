package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERTaggedObject;

import org.bouncycastle.asn1.x500.X500Name;

/**
 * Choice encoded as explicit tag 2 when it holds an octet string, tag 1 otherwise.
 */
public final class TaggedChoice extends ASN1Object implements ASN1Choice
{
    public final ASN1Object choice;

    public TaggedChoice(X500Name choice)
    {
        this.choice = choice;
    }

    public TaggedChoice(ASN1OctetString choice)
    {
        this.choice = choice;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1Object choice = this.choice;
        // Only an ASN1OctetString gets number 2. An X500Name choice gets 1, the number
        // ContentInfoSequence.parse maps back to X500Name.
        if (choice instanceof ASN1OctetString)
        {
            return new DERTaggedObject(true, 2, choice);
        }
        else
        {
            return new DERTaggedObject(true, 1, choice);
        }
    }
}
