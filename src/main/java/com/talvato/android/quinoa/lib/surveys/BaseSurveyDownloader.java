/*
 * Base for classes that call the survey metrics backend: it builds the signed token sent with each
 * request and hands out an HTTP client. Subclasses such as NotificationEventUploaderTask call
 * getJwt while building a request URL and call getOkHttpClient before executing the request. The
 * SurveyApiHelper passed in supplies the signing key material.
 */
package com.talvato.android.quinoa.lib.surveys;

import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.helpers.OkHttpSingleton;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import javax.crypto.SecretKey;

import okhttp3.OkHttpClient;

class BaseSurveyDownloader {
    /**
     * Claim names and JOSE header names that getJwt writes into the token.
     */
    private static final String APP_ID_JWT_CLAIM = "app_id";
    private static final String APP_VERSION_JWT_CLAIM = "app_version";
    private static final String SDK_VERSION_JWT_CLAIM = "sdk_version";
    private static final String PLATFORM_JWT_CLAIM = "platform";
    private static final String PLATFORM_VERSION_JWT_CLAIM = "platform_version";
    private static final String THIRD_PARTY_USER_ID_JWT_CLAIM = "third_party_user_id";
    private static final String USER_ID_JWT_CLAIM = "user_id";
    private static final String TYPE_HEADER_PARAM = "typ";
    private static final String ALGORITHM_HEADER_PARAM = "alg";
    private final SurveyApiHelper surveyApiHelper;

    public BaseSurveyDownloader(SurveyApiHelper surveyApiHelper) {
        this.surveyApiHelper = surveyApiHelper;
    }

    @VisibleForTesting
    public HttpExceptionHandler getHttpExceptionHandler() {
        return new HttpExceptionHandler();
    }

    @VisibleForTesting
    public String getJwt(QuinoaContext quinoaContext) throws Exception {
        UserDataManager userDataManager = quinoaContext.getUserDataManager();
        String thirdPartyUserId = userDataManager.getThirdPartyUserId();

        if (!thirdPartyUserId.isEmpty()) {
            String clearSecretKey = surveyApiHelper.getSK();
            String useSK = surveyApiHelper.useSK(clearSecretKey);
            SecretKey key = Keys.hmacShaKeyFor(useSK.getBytes());
            return Jwts.builder()
                    .setHeaderParam(ALGORITHM_HEADER_PARAM, "HS256")
                    .setHeaderParam(TYPE_HEADER_PARAM, "JWT")
                    .claim(THIRD_PARTY_USER_ID_JWT_CLAIM, thirdPartyUserId)
                    .claim(APP_ID_JWT_CLAIM, quinoaContext.getAppId())
                    .claim(PLATFORM_JWT_CLAIM, 2)
                    .claim(SDK_VERSION_JWT_CLAIM, quinoaContext.getSdkVersion())
                    .claim(APP_VERSION_JWT_CLAIM, quinoaContext.getAppVersion())
                    .claim(PLATFORM_VERSION_JWT_CLAIM, quinoaContext.getPlatformVersion())
                    .claim(USER_ID_JWT_CLAIM, userDataManager.getUserId())
                    .signWith(key, SignatureAlgorithm.HS256).compact();
        } else {
            throw new Exception("Missing third_party_user_id, cannot generate HTTP request");
        }
    }

    @VisibleForTesting
    public OkHttpClient getOkHttpClient() {
        OkHttpSingleton okHttpSingleton = OkHttpSingleton.getInstance();
        OkHttpClient okHttpClient = okHttpSingleton.getOkHttpClient();
        return okHttpClient.newBuilder().build();
    }
}
