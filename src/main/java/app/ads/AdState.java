package app.ads;

import app.listeners.LanguageItemClickListener;

public final class AdState {
    public boolean enabled;
    public int mode;
    public boolean active;
    public int count;
    public LanguageItemClickListener config;
    public boolean ready;
    public boolean visible;
    public int width;
    public int height;
}
