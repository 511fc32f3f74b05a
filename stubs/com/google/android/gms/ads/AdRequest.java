/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry here serves. There is no ad
 * server: a load never fills and never calls back.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The id is ignored, unlike in the SDK.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
