/*
 * Stand-in for a rewarded video ad (Google Mobile Ads), an ad service that is not rebuilt here.
 * It plays no video: show() reports the video as watched by calling the listener's onRewarded
 * on the main thread.
 */
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd {

    public interface RewardedVideoAdListener {
        void onRewarded();
    }

    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        final RewardedVideoAdListener rewarded = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (rewarded != null) rewarded.onRewarded();
            }
        });
    }
}
