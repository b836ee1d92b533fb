// Stand-in for the mobile ads service, which is not served here: no ad is ever filled.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
