package com.vivo.mobilead.interstitial;

/**
 * Stand-in for the vivo ad SDK's InterstitialAdParams: the ad position id.
 */
public class InterstitialAdParams {

    public final String posId;

    private InterstitialAdParams(Builder builder) {
        this.posId = builder.posId;
    }

    public static class Builder {

        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(this);
        }
    }
}
