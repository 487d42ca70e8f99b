package com.vivo.mobilead.nativead;

/**
 * Stand-in for the vivo ad SDK's NativeAdParams: the ad position id.
 */
public class NativeAdParams {

    public final String posId;

    private NativeAdParams(Builder builder) {
        this.posId = builder.posId;
    }

    public static class Builder {

        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public NativeAdParams build() {
            return new NativeAdParams(this);
        }
    }
}
