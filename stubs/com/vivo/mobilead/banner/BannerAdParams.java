package com.vivo.mobilead.banner;

/**
 * Stand-in for the vivo ad SDK's BannerAdParams: the ad position id and the refresh interval.
 */
public class BannerAdParams {

    public final String posId;
    public final int refreshIntervalSeconds;

    private BannerAdParams(Builder builder) {
        this.posId = builder.posId;
        this.refreshIntervalSeconds = builder.refreshIntervalSeconds;
    }

    public static class Builder {

        private final String posId;
        private int refreshIntervalSeconds;

        public Builder(String posId) {
            this.posId = posId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            this.refreshIntervalSeconds = seconds;
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(this);
        }
    }
}
