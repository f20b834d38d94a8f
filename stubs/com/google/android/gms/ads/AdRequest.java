// Stand-in for the ad service SDK's AdRequest, which is not rebuilt here: only the members that
// the app calls. It holds nothing and makes no network call.
package com.google.android.gms.ads;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
