package app.ads2;

import java.util.ArrayList;

/**
 * Shared extension lists used to match file types by name.
 */
public abstract class FileExtensions {
    public static final ArrayList pdfExtensions = c9.g_2.L(new String[]{".pdf"});
    public static final ArrayList textExtensions = c9.g_2.L(new String[]{".txt"});

    public static String lastPath = "";
    /**
     * Entries are case-sensitive as written, so ".HEIC" and ".heic" differ.
     */
    public static final ArrayList imageExtensions = c9.g_2.L(new String[]{".jpg", ".jpeg", ".png", ".webp", ".HEIC"});
}
