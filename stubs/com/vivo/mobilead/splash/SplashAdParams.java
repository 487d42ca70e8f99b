package com.vivo.mobilead.splash;

/**
 * Stand-in for the vivo ad SDK's SplashAdParams: the ad position id.
 */
public class SplashAdParams {

    public final String posId;

    private SplashAdParams(Builder builder) {
        this.posId = builder.posId;
    }

    public static class Builder {

        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
