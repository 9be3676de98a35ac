// Stand-in for the AdMob ads SDK: no network, shows nothing.
package com.google.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
