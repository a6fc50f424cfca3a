/*
 * Global static slots that any class can read or write: a list of ad unit ids for each ad
 * placement, plus five interstitial references. Every list is created empty with the class and is
 * mutated in place, so readers see changes at once. A reader running before the lists are filled
 * gets empty lists, not null. The interstitial fields start null.
 */
package com.camera.ruler.distancefind.ads;

import java.util.ArrayList;

import interstitial.InterstitialAd;

/**
 * The ad unit ids of every slot, filled by the splash from the API and the local ids, and the
 * interstitials loaded for later screens.
 */
public class ConstantIdAds {

    /**
     * Each slot holds a list, so one placement can carry several ids. The list references can be
     * replaced because they are not final, so code that caches a list may miss a later
     * reassignment.
     */
    public static ArrayList<String> open_splash = new ArrayList<>();
    public static ArrayList<String> inter_splash = new ArrayList<>();
    public static ArrayList<String> banner_splash = new ArrayList<>();
    public static ArrayList<String> banner_all = new ArrayList<>();
    public static ArrayList<String> native_language = new ArrayList<>();
    public static ArrayList<String> native_intro = new ArrayList<>();
    public static ArrayList<String> inter_intro = new ArrayList<>();
    public static ArrayList<String> native_permission = new ArrayList<>();
    public static ArrayList<String> inter_per = new ArrayList<>();
    public static ArrayList<String> native_option_unit = new ArrayList<>();
    public static ArrayList<String> collapse_banner = new ArrayList<>();
    public static ArrayList<String> native_home = new ArrayList<>();
    public static ArrayList<String> inter_all = new ArrayList<>();
    public static ArrayList<String> inter_back_about = new ArrayList<>();
    public static ArrayList<String> inter_language = new ArrayList<>();
    public static ArrayList<String> inter_ar_camera_guide = new ArrayList<>();
    public static ArrayList<String> inter_ar_camera_result = new ArrayList<>();
    public static ArrayList<String> banner_ruler = new ArrayList<>();
    public static ArrayList<String> inter_2d_ruler_screen_guide = new ArrayList<>();
    public static ArrayList<String> inter_2d_ruler_screen_result = new ArrayList<>();
    public static ArrayList<String> native_result = new ArrayList<>();
    public static ArrayList<String> collapse_banner_result = new ArrayList<>();
    public static ArrayList<String> banner_ruler_2d = new ArrayList<>();
    public static ArrayList<String> listDriveID = new ArrayList<>();

    /**
     * Null until something assigns them, so any code that shows one must check for null first or
     * it throws.
     */
    public static InterstitialAd mInterAll;
    public static InterstitialAd mInter2dRulerGuide;
    public static InterstitialAd mInter2dRulerResult;
    public static InterstitialAd mInterArCameraGuide;
    public static InterstitialAd mInterArCameraResult;
}
