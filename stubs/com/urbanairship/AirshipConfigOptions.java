// Stand-in for the Urban Airship SDK (not served here): the configuration the app's autopilot builds.
package com.urbanairship;

import androidx.annotation.NonNull;

public class AirshipConfigOptions {
    public final boolean inProduction;
    public final String appKey;
    public final String appSecret;
    public final int notificationIcon;

    private AirshipConfigOptions(Builder builder) {
        inProduction = builder.inProduction;
        appKey = builder.inProduction ? builder.productionAppKey : builder.developmentAppKey;
        appSecret = builder.inProduction ? builder.productionAppSecret : builder.developmentAppSecret;
        notificationIcon = builder.notificationIcon;
    }

    public static class Builder {
        private boolean inProduction;
        private String developmentAppKey;
        private String developmentAppSecret;
        private String productionAppKey;
        private String productionAppSecret;
        private int notificationIcon;

        @NonNull
        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        @NonNull
        public Builder setDevelopmentAppKey(String key) {
            developmentAppKey = key;
            return this;
        }

        @NonNull
        public Builder setDevelopmentAppSecret(String secret) {
            developmentAppSecret = secret;
            return this;
        }

        @NonNull
        public Builder setProductionAppKey(String key) {
            productionAppKey = key;
            return this;
        }

        @NonNull
        public Builder setProductionAppSecret(String secret) {
            productionAppSecret = secret;
            return this;
        }

        @NonNull
        public Builder setNotificationIcon(int icon) {
            notificationIcon = icon;
            return this;
        }

        @NonNull
        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
