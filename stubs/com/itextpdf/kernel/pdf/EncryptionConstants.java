// Stand-in for iText's EncryptionConstants: the permission and algorithm values the app passes.
package com.itextpdf.kernel.pdf;

public final class EncryptionConstants {
    public static final int ALLOW_PRINTING = 4 | 2048;
    public static final int ENCRYPTION_AES_256 = 3;
}
