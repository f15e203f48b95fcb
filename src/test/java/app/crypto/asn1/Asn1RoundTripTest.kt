/*
 * Checks that each ASN.1 structure survives encode-then-parse byte for byte, and that its optional
 * parts come back either as set or as their defaults. The shared fixtures at the top feed every
 * case. roundTrip encodes a value, parses it with the type's own parse function and compares the
 * two encodings; the test then inspects the parsed fields. Each test builds one full value and one
 * stripped value, so both the present and the absent branch of every optional field are exercised.
 */
package app.crypto.asn1

import org.bouncycastle.asn1.ASN1GeneralizedTime
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1Object
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.Extensions
import org.bouncycastle.asn1.x509.GeneralName
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class Asn1RoundTripTest {
    /**
     * One object identifier serves as the algorithm, the extension id and the digest algorithm
     * below.
     */
    private val oid = ASN1ObjectIdentifier("1.2.3.4")
    private val alg = AlgorithmIdentifier(oid)
    private val items = DERSequence(ASN1Integer(7))
    /**
     * A single non-critical extension whose value is a one-byte octet string.
     */
    private val exts = Extensions(Extension(oid, false, DEROctetString(byteArrayOf(1))))
    private val bits = DERBitString(byteArrayOf(5, 6))
    private val x500 = X500Name("CN=responder")

    /** Encodes [obj], parses the bytes back and checks the parsed object encodes to the same bytes. */
    private fun <T : ASN1Object> roundTrip(obj: T, parse: (ASN1Primitive) -> T?): T {
        val bytes = obj.encoded
        // The !! turns a parser that returns null into a test failure rather than a silent pass.
        val back = parse(ASN1Primitive.fromByteArray(bytes))!!
        // Comparing bytes rather than objects means a lost, re-ordered or re-tagged element
        // changes the encoding and fails here.
        assertArrayEquals(bytes, back.encoded)
        return back
    }

    /**
     * Version 1 is always assigned and only hasVersion decides whether it is written, which is why
     * the bare case expects the default after parsing instead of 1.
     */
    private fun response(withVersion: Boolean, responder: TaggedChoice) = ContentInfoSequence().apply {
        version = ResponseContent().apply {
            hasVersion = withVersion; version = ASN1Integer(1); this.responder = responder
            time = ASN1GeneralizedTime("20240102030405Z"); entries = items; extensions = exts
        }
        digestAlgorithm = alg; contentInfo = bits; certificates = items
    }

    @Test fun responseRoundTripsAndTheResponderTagPicksItsType() {
        val full = roundTrip(response(true, TaggedChoice(x500))) { ContentInfoSequence.parse(it) }
        with(full.version) {
            assertTrue(hasVersion)
            assertEquals(ASN1Integer(1), version)
            assertEquals(x500, responder.choice)
            // The time must come back as the exact text it was built from, with no reformatting.
            assertEquals("20240102030405Z", time.timeString)
            assertEquals(items, entries)
            assertEquals(exts, extensions)
        }
        assertEquals(alg, full.digestAlgorithm)
        assertEquals(bits, full.contentInfo)
        assertEquals(items, full.certificates)

        // No version: the default applies; an octet-string responder comes back as one (tag 2).
        val bare = roundTrip(response(false, TaggedChoice(DEROctetString(byteArrayOf(9))))) {
            ContentInfoSequence.parse(it)
        }
        assertFalse(bare.version.hasVersion)
        assertEquals(ResponseContent.DEFAULT_VERSION, bare.version.version)
        // The cast fails the test if the responder is parsed as any other choice type.
        assertArrayEquals(byteArrayOf(9), (bare.version.responder.choice as ASN1OctetString).octets)
        assertEquals(exts, bare.version.extensions)
    }

    @Test fun requestRoundTripsWithAndWithoutItsOptionalParts() {
        val generalName = GeneralName(x500)
        val full = CertificateSet().apply {
            set = RequestContent().apply {
                hasVersion = true; version = ASN1Integer(2); name = generalName
                entries = items; extensions = exts
            }
            attributes = SignatureBlock().apply { algorithm = alg; signature = bits; certificates = items }
        }
        val back = roundTrip(full) { CertificateSet.parse(it) }
        with(back.set) {
            assertTrue(hasVersion)
            assertEquals(ASN1Integer(2), version)
            assertEquals(generalName, name)
            assertEquals(items, entries)
            assertEquals(exts, extensions)
        }
        with(back.attributes) {
            assertEquals(alg, algorithm)
            assertEquals(bits, signature)
            assertEquals(items, certificates)
        }

        // Only the entries: default version, no name, no extensions, no signature block.
        val bare = roundTrip(CertificateSet().apply { set = RequestContent().apply { entries = items } }) {
            CertificateSet.parse(it)
        }
        assertEquals(RequestContent.DEFAULT_VERSION, bare.set.version)
        assertNull(bare.set.name)
        assertNull(bare.set.extensions)
        assertNull(bare.attributes)
    }

    @Test fun signedAttributeSetKeepsItsOptionalValue() {
        val digest = byteArrayOf(3, 4)
        val value = DigestEntry(oid, DEROctetString(digest))
        // The attribute value carries the shared identifier and a two-byte digest, exercising the
        // branch where the optional value is present.
        val withValue = roundTrip(SignedAttributeSet(IntegerWrapper(5), value)) { SignedAttributeSet.parse(it) }
        // intValueExact throws if the parsed number does not fit an Int, which would also fail the
        // test.
        assertEquals(5, withValue.attributeType.number.intValueExact())
        assertEquals(oid, withValue.attributeValue.algorithm)
        assertArrayEquals(digest, withValue.attributeValue.digest.octets)

        // A null value must encode without the optional part and parse back as null.
        val without = roundTrip(SignedAttributeSet(IntegerWrapper(6), null)) { SignedAttributeSet.parse(it) }
        assertEquals(6, without.attributeType.number.intValueExact())
        assertNull(without.attributeValue)
    }
}
