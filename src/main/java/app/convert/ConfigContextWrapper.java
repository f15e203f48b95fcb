/*
 * Wraps a context with a fixed app theme and a held Configuration, and forces any non-null
 * override configuration applied to it to match the held one.
 */
package app.convert;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import com.galnetro.dapeng.easypdf.R;

public final class ConfigContextWrapper extends ContextThemeWrapper {
    public final Configuration config;

    public ConfigContextWrapper(Context context, Configuration config) {
        super(context, R.style.Theme_MyApplication);
        this.config = config;
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A non-null override is overwritten field by field with the held config, so the caller's
        // values are dropped; null goes to the superclass untouched.
        if (overrideConfiguration != null) {
            overrideConfiguration.setTo(this.config);
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}
