/*
 * Bundles boolean flags, int values and a ListClickListener reference as public mutable fields
 * with no methods.
 */
package app.ads;

import app.files.ui.ListClickListener;

public final class AdState {
    public boolean enabled;
    public int mode;
    public boolean active;
    public int count;
    public ListClickListener config;
    public boolean ready;
    public boolean visible;
    public int width;
    public int height;
}
