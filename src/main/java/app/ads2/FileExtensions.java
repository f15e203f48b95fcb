/*
 * Holds shared static lists of file-name suffixes for PDF, text and image files, plus a mutable
 * language code string.
 */
package app.ads2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class FileExtensions {
    public static final ArrayList pdfExtensions = CollectionsKt.arrayListOf(new String[]{".pdf"});
    public static final ArrayList textExtensions = CollectionsKt.arrayListOf(new String[]{".txt"});

    public static String languageCode = "";
    public static final ArrayList imageExtensions = CollectionsKt.arrayListOf(new String[]{".jpg", ".jpeg", ".png", ".webp", ".HEIC"});
}
