// Stand-in for the AdMob ads SDK: no network, shows nothing.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {}
}
