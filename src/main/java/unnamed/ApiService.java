/*
 * Declares the Retrofit endpoints for login, session renewal, sign-up, phone verification status,
 * home feed, password reset and ad-id tracking. Each is a void method that delivers its parsed
 * response asynchronously through the final Callback argument. Form-encoded POST methods send
 * their @Field values in the request body, while GET methods append @Query values to the URL. Most
 * calls take Channel, Content-Type and Accept headers from the caller. The Channel header is an
 * int, and the interface defines two int channel constants.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.models.BaseModel;
import com.lanletix.android.inboxdollars.models.HomeInfo;
import com.lanletix.android.inboxdollars.models.Login;
import com.lanletix.android.inboxdollars.models.PhoneVerificationStatus;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Api's to handle network calls to backend
 */
public interface ApiService
{
	/**
	 * Sends email and password, with auth_code and platform, to the same /login path that
	 * loginWithPayload uses with a single payload field.
	 */
	@FormUrlEncoded
	@POST("/login")
	public void loginWithCredentials(
		@Header("Channel") int channel,
		@Header("Content-Type") String contentType,
		@Header("Accept") String accept,
		@Field("auth_code") String authCode,
		@Field("platform") String platform,
		@Field("email") String email,
			@Field("password") String password,
        @CallbackParam @NonNull Callback<Login> cb);

	@FormUrlEncoded
	@POST("/login")
	public void loginWithPayload(
			@Header("Channel") int channel,
			@Header("Content-Type") String contentType,
			@Header("Accept") String accept,
			@Field("payload") String payload,
			@CallbackParam @NonNull Callback<Login> cb);

	/**
	 * As a GET, the display time, fulfilled flag and install token go into the query string. The
	 * long and boolean appear in their string forms, e.g. lp_fulfilled=true.
	 */
	@GET("/landing_tracker")
	public void trackLandingPage(
			@Header("Channel") int channel,
			@Header("Content-Type") String contentType,
			@Header("Accept") String accept,
			@Query("lp_display_time") long lpDisplayTime,
			@Query("lp_fulfilled") boolean isFulfilled,
			@Query("install_token") String installToken,
			@CallbackParam @NonNull Callback<BaseModel> cb);

	/**
	 * Renews the session from a payload string and answers with the same Login model as the login
	 * calls.
	 */
	@FormUrlEncoded
	@POST("/renew")
	public void renewSession(
			@Header("Channel") int channel,
			@Header("Content-Type") String contentType,
			@Header("Accept") String accept,
			@Field("payload") String payload,
			@CallbackParam @NonNull Callback<Login> cb);

	/**
	 * Sign-up carries both passwords plus install-token, affiliate, referral and blackbox fields;
	 * is_fewer_form_field is sent as an int, not a boolean.
	 */
	@FormUrlEncoded
	@POST("/signup")
	public void signUp(
			@Header("Channel") int channel,
			@Header("Content-Type") String contentType,
			@Header("Accept") String accept,
			@Field("auth_code") String authCode,
			@Field("platform") String platform,
			@Field("email") String email,
			@Field("password") String password,
			@Field("confirm_password") String confirmPassword,
			@Field("is_fewer_form_field") int isFewerFormField,
			@Field("install_token") String installToken,
			@Field("sub_affiliate_id")String subAffiliateId,
			@Field("affiliate_id")String affiliateId,
			@Field("referrer_id")String referrerId,
			@Field("referral_type")String referralType,
			@Field("blackbox") String blackBox,
			@CallbackParam @NonNull Callback<Login> cb);


	@GET("/get_phone_verification_status")
	public void getPhoneVerificationStatus(
			@Header("Channel") int channel,
			@Header("Content-Type") String contentType,
			@Header("Accept") String accept,
			@Query("session") String sessionId,
			@CallbackParam @NonNull Callback<PhoneVerificationStatus> cb);

	@FormUrlEncoded
	@POST("/get_home_info")
	public void getHomeInfo(
			@Header("Channel") int channel,
			@Header("Content-Type") String contentType,
			@Header("Accept") String accept,
			@Field("session") String sessionId,
			@Field("location") int location,
			@Field("filter") String filterTag,
			@CallbackParam @NonNull Callback<HomeInfo> cb);

	/**
	 * Same path and fields as getHomeInfo plus a limit field; both map the reply to HomeInfo.
	 */
	@FormUrlEncoded
	@POST("/get_home_info")
	public void getHomeInfoWithLimit(
			@Header("Channel") int channel,
			@Header("Content-Type") String contentType,
			@Header("Accept") String accept,
			@Field("session") String sessionId,
			@Field("location") int location,
			@Field("filter") String filterTag,
			@Field("limit") int limit,
			@CallbackParam @NonNull Callback<HomeInfo> cb);

	/**
	 * Unlike the calls above, this one and trackAdid send no Channel header.
	 */
	@FormUrlEncoded
	@POST("/forgot_password")
	public void forgotPassword(
			@Header("Content-Type") String contentType,
			@Header("Accept") String accept,
			@Field("auth_code") String authCode,
			@Field("email") String email,
            @CallbackParam @NonNull Callback<BaseModel> cb);

	/**
	 * The callback is typed Object, so the response is not mapped to a model class.
	 */
	@FormUrlEncoded
	@POST("/adid_tracker")
	public void trackAdid(
			@Header("Content-Type") String contentType,
			@Header("Accept") String accept,
			@Field("session") String sessionId,
			@Field("adid") String adid,
			@Field("af_device_code") String afDeviceCode,
            @CallbackParam @NonNull Callback < Object > cb
	);

	/**
	 * Interface fields are implicitly public static final; these int constants match the type of
	 * the Channel header parameters.
	 */
	int CHANNEL_ID_ONE = 266;
	int CHANNEL_ID_TWO = 305;
}
