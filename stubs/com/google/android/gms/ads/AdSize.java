// Stand-in for the ads SDK, which no registry here serves: the banner sizes the app names.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
