/*
 * Single-method callback that hands one tn value to its implementer.
 */
package app.ads;

import com.google.android.gms.internal.ads.tn;

public interface ResultListener {
    void onResult(tn result);
}
