// Stand-in for iText's WriterProperties: standard encryption as a PDFBox protection policy.
package com.itextpdf.kernel.pdf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

public class WriterProperties {
    StandardProtectionPolicy policy;

    public WriterProperties setStandardEncryption(byte[] userPassword, byte[] ownerPassword, int permissions, int encryptionAlgorithm) {
        String owner = ownerPassword == null ? UUID.randomUUID().toString() : new String(ownerPassword, StandardCharsets.UTF_8);
        policy = new StandardProtectionPolicy(owner, userPassword == null ? "" : new String(userPassword, StandardCharsets.UTF_8),
                new AccessPermission(permissions | 0xFFFFF0C0));
        // Only the low three bits choose the cipher; higher option flags that iText honors, such
        // as leaving metadata unencrypted, are ignored.
        int a = encryptionAlgorithm & 7;
        policy.setEncryptionKeyLength(a == 0 ? 40 : a == 3 ? 256 : 128);
        policy.setPreferAES(a > 1);
        return this;
    }
}
