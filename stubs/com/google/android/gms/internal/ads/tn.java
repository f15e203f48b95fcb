// Stand-in for an AdMob type that app.ads.ResultListener names; held as a bare type.
package com.google.android.gms.internal.ads;

public final class tn {
}
