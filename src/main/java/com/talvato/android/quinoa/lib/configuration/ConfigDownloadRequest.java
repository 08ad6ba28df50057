/*
 * Immutable value that pairs a user id with a testing feature id, where 0 means no testing
 * feature. equals and hashCode both use the two fields, so requests with the same pair compare
 * equal and hash alike.
 */
package com.talvato.android.quinoa.lib.configuration;

public class ConfigDownloadRequest {
    private final String userId;
    private final int testingFeatureId;

    public ConfigDownloadRequest(String userId, int testingFeatureId) {
        this.userId = userId;
        this.testingFeatureId = testingFeatureId;
    }

    public boolean hasTestingFeature() {
        return testingFeatureId != 0;
    }

    public int getTestingFeatureId() {
        return testingFeatureId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null || getClass() != o.getClass()) {
            return false;
        }

        ConfigDownloadRequest that = (ConfigDownloadRequest) o;

        if(testingFeatureId != that.testingFeatureId) {
            return false;
        }
        // The comparison is null-safe: a null userId equals only another null userId.
        return userId != null ? userId.equals(that.userId) : that.userId == null;
    }

    @Override
    public int hashCode() {
        // Example: a null userId with testingFeatureId 5 gives 31 * 0 + 5 = 5.
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + testingFeatureId;
        return result;
    }

    @Override
    public String toString() {
        return "ConfigDownloadRequest{" + "userId='" + userId + '\'' +
                ", testingFeatureId=" + testingFeatureId + "'}";
    }
}
