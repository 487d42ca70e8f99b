package com.vivo.mobilead.video;

/**
 * Stand-in for the vivo ad SDK's VideoAdParams: the ad position id.
 */
public class VideoAdParams {

    public final String posId;

    private VideoAdParams(Builder builder) {
        this.posId = builder.posId;
    }

    public static class Builder {

        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public VideoAdParams build() {
            return new VideoAdParams(this);
        }
    }
}
