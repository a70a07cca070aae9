package androidx.appcompat.widget;

import app.ad.impl.KuaishouRewardVideoAd;

import report.AdErrorReporter;

/**
 * A Runnable whose job is picked by kind; the target must be the type that kind casts to.
 */
public final class RewardVideoLoadTimeout implements Runnable {

    public final Object target;
    public final int kind;

    public RewardVideoLoadTimeout(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // The reward video's load timeout: a later answer is dropped, and no ad yet is a
                // failure.
                KuaishouRewardVideoAd ad = (KuaishouRewardVideoAd) target;
                ad.cancelled = true;
                if (ad.rewardVideo == null && ad.listener != null) {
                    AdErrorReporter.reportError(-1, "timeout", ad.listener);
                }
                break;
            default:
                throw new IllegalStateException("no job for kind " + kind);
        }
    }
}
