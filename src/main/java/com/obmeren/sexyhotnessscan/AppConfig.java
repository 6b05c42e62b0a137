/*
 * Mutable static switches and ad unit ids read by the app; tests flip a flag and restore it in
 * finally, since every test in the run shares them.
 */
package com.obmeren.sexyhotnessscan;

public class AppConfig {

    public static boolean adsEnabled = true;
    public static boolean admobEnabled = true;

    // Google's published test ad units.
    public static String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
}
