/*
 * Stand-in for the ad service's SDK, which this build does not ship. It keeps only the calls
 * that MainActivity makes, shows nothing and never has an ad ready, so isReady() is false.
 */
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR, INTERNAL_ERROR }

    private UnityAds() {
    }

    /**
     * Ignores the listener here, while the real SDK reports ad events through it.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
    }
}
