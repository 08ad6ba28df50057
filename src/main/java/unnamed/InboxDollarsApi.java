/*
 * Declares the backend's HTTP endpoints for Retrofit 1, which builds an implementation from the
 * annotations. Each method maps to one path. Its @Header, @Query, @Field, @Path and @Body
 * parameters become request headers, URL query values, form body fields, path segments or a
 * serialized body. The type argument of the Callback tells the converter which model to build from
 * the response. All but one method return void, so they run asynchronously and Retrofit hands the
 * parsed model or the error to the callback. The session token goes in the query for GETs, in the
 * form body for form POSTs and in the path for the offer redirect, and most calls also send an int
 * Channel header.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.lanletix.android.inboxdollars.models.ArcadeGamesList;
import com.lanletix.android.inboxdollars.models.Balance;
import com.lanletix.android.inboxdollars.models.BalanceCategoriesList;
import com.lanletix.android.inboxdollars.models.BaseModel;
import com.lanletix.android.inboxdollars.models.CategoryDetailsList;
import com.lanletix.android.inboxdollars.models.ChecklistWrapper;
import com.lanletix.android.inboxdollars.models.EmailDetail;
import com.lanletix.android.inboxdollars.models.EmailsList;
import com.lanletix.android.inboxdollars.models.GameLeaderboard;
import com.lanletix.android.inboxdollars.models.LearnAndEarnPollStatList;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionAnswer;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionList;
import com.lanletix.android.inboxdollars.models.MemberStatus;
import com.lanletix.android.inboxdollars.models.NotificationsList;
import com.lanletix.android.inboxdollars.models.OffersList;
import com.lanletix.android.inboxdollars.models.Profile;
import com.lanletix.android.inboxdollars.models.QuestionsList;
import com.lanletix.android.inboxdollars.models.ReferralSettings;
import com.lanletix.android.inboxdollars.models.Sense360NotificationData;
import com.lanletix.android.inboxdollars.models.SocialLink;
import com.lanletix.android.inboxdollars.models.SplitTest;
import com.lanletix.android.inboxdollars.models.SurveysList;
import com.lanletix.android.inboxdollars.models.UserXPData;
import com.lanletix.android.inboxdollars.models.UserXPPrizeInfo;
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer;

import com.lanletix.android.inboxdollars.networking.events.TVMessageEvent;
import com.lanletix.android.inboxdollars.tv.models.ScratchCardInfo;
import com.lanletix.android.inboxdollars.tv.models.TvCategoriesList;
import com.lanletix.android.inboxdollars.tv.models.TvFirstViewBonus;
import com.lanletix.android.inboxdollars.tv.models.TvProgress;
import com.lanletix.android.inboxdollars.tv.models.TvSession;
import com.lanletix.android.inboxdollars.tv.models.TvTakeSession;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface InboxDollarsApi {
    /**
     * A GET has no body, so the session is appended to the URL as ?session=<token>, and the reply
     * is parsed only into the generic BaseModel.
     */
    @GET("/get_leanplum_variables")
    void getLeanplumVariables(
            @Header("Channel") int channel,
            @Header("Content-Type") String type,
            @Header("Accept") String accept,
            @Query("session") String session,
            @NonNullCallback @NonNull Callback<BaseModel> callback
    );

    @FormUrlEncoded
    @POST("/get_profile")
    void getProfile(
            @Header("Channel") int channel,
            @Header("Content-Type") String type,
            @Header("Accept") String accept,
            @Field("session") String session,
            @NonNullCallback @NonNull Callback<Profile> callback
    );

    /**
     * Sends no Content-Type, Accept or session values. The whole request object is serialized into
     * the body by the adapter's converter, and the response is left as an untyped Object, so
     * callers must inspect or convert it themselves.
     */
    @POST("/search")
    void search(@Header("Channel") int channel, @Body Object object, @NonNullCallback @NonNull Callback<Object> callback);

    /**
     * The offer id is a long that is turned into text and sent under the form field name listing,
     * e.g. 12345 becomes listing=12345. The reply parses directly into an Offer.
     */
    @FormUrlEncoded
    @POST("/get_offer_details")
    void getOfferDetails(@Header("Channel") int channel, @Header("Content-Type") String type, @Header("Accept") String accept, @Field("session") String session, @Field("listing") long jsonObject, @NonNullCallback @NonNull Callback<Offer> callback);

    /**
     * Shows the pattern shared by the simple read calls below: channel and content headers, the
     * session as a query value, and a path-specific result model.
     */
    @GET("/get_xp_prize_info")
    void getXpPrizeInfo(
            @Header("Channel") int channel,
            @Header("Content-Type") String type,
            @Header("Accept") String accept,
            @Query("session") String session,
            @NonNullCallback @NonNull Callback<UserXPPrizeInfo> callback
    );

    @GET("/get_checklist")
    void getChecklist(
            @Header("Channel") int channel,
            @Header("Content-Type") String type,
            @Header("Accept") String accept,
            @Query("session") String session,
            @NonNullCallback @NonNull Callback<ChecklistWrapper> callback
    );

    /**
     * Only the session is sent, and the reply is read as the generic BaseModel, so the callback
     * learns little beyond success or failure.
     */
    @FormUrlEncoded
    @POST("/resend_activation_email")
    void resendActivationEmail(
            @Header("Channel") int channel,
            @Header("Content-Type") String type,
            @Header("Accept") String accept,
            @Field("session") String session,
            @NonNullCallback @NonNull Callback<BaseModel> callback
    );

    /**
     * Posts the whole profile as one form. The session arrives as cookieVal, and every other
     * parameter maps one to one onto a field, including both the new password and old_password.
     * Many adjacent parameters are Strings, so arguments swapped at a call site still compile but
     * post values under the wrong field names.
     */
    @FormUrlEncoded
    @POST("/edit_profile")
    void editProfile(@Header("Channel") int channel,
                                      @Header("Content-Type") String header,
                                      @Header("Accept") String accept,
                                      @Field("session") String cookieVal,
                                      @Field("first_name") String fistName,
                                      @Field("last_name") String lastName,
                                      @Field("street1") String street1,
                                      @Field("street2") String street2,
                                      @Field("city") String city,
                                      @Field("state") String state,
                                      @Field("zip") String zip,
                                      @Field("phone") String phone,
                                      @Field("email") String email,
                                      @Field("password") String password,
                                      @Field("birth_date") String birthDate,
                                      @Field("old_password") String oldPassword,
                                      @NonNullCallback @NonNull Callback<BaseModel> callback
    );

    /**
     * Because answer is a List, Retrofit writes one answer[] field per element, e.g. ["3","7"]
     * becomes answer[]=3&answer[]=7 with the brackets percent-encoded. This lets one request carry
     * several choices, and an empty list adds no answer[] field. The question id is an int, while
     * survey is sent as a String.
     */
    @FormUrlEncoded
    @POST("/save_profile_survey_answer")
    void saveProfileSurveyAnswer(
            @Header("Channel") int channel,
            @Header("Content-Type") String type,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("question") int questionId,
            @Field("answer[]") List<String> answer,
            @Field("") String autoComplete,
            @Field("survey") String surveyId,
            @NonNullCallback @NonNull Callback<BaseModel> callback
    );

    /**
     * The three mail-list calls share one signature and the EmailsList result and differ only in
     * the path, which picks unread, all or read messages.
     */
    @GET("/get_unread_mail_list")
    void getUnreadMail(@Header("Channel") int channel, @Header("Content-Type") String contentType, @Header("Accept") String accept, @Query("session") String session, @NonNullCallback @NonNull Callback<EmailsList> callback);

    @GET("/get_all_mail_list")
    void getAllMail(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Query("session") String session,
            @NonNullCallback @NonNull Callback<EmailsList> callback
    );

    @GET("/get_read_mail_list")
    void getReadMail(@Header("Channel") int channel, @Header("Content-Type") String contentType, @Header("Accept") String accept, @Query("session") String session, @NonNullCallback @NonNull Callback<EmailsList> callback);

    /**
     * A single message is identified by email_id plus a separate code value, both added to the
     * query string beside the session.
     */
    @GET("/get_mail_details")
    void getMailDetails(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Query("session") String session,
            @Query("email_id") String emailId,
            @Query("code") String code,
            @NonNullCallback @NonNull Callback<EmailDetail> callback
    );

    /**
     * Uses the same path as getOffersPage but sends only session and location, so the request
     * carries no limit, offset or no_impressions values.
     */
    @FormUrlEncoded
    @POST("/get_offers")
    void getOffers(@Header("Channel") int channel, @Header("Content-Type") String contentType, @Header("Accept") String accept, @Field("session") String session, @Field("location") int location, @NonNullCallback @NonNull Callback<OffersList> callback);

    /**
     * The paged variant of get_offers. limit and offset are sent as decimal text, e.g.
     * limit=20&offset=40. The boolean parameter goes out under the field name no_impressions as
     * true or false.
     */
    @FormUrlEncoded
    @POST("/get_offers")
    void getOffersPage(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("limit") int limit,
            @Field("offset") int offset,
            @Field("location") int location,
            @Field("no_impressions") boolean withImpressions,
            @NonNullCallback @NonNull Callback<OffersList> callback
    );

    /**
     * Along with paging, sends device details: device_id, user_agent and os_version as given, and
     * dnt as true or false taken from disableTracking.
     */
    @FormUrlEncoded
    @POST("/get_app_offers")
    void getAppOffers(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("device_id") String deviceId,
            @Field("limit") int limit,
            @Field("offset") int offset,
            @Field("user_agent") String userAgent,
            @Field("dnt") boolean disableTracking,
            @Field("os_version") String osVersion,
            @NonNullCallback @NonNull Callback<OffersList> callback
    );

    /**
     * Both response and membership_day_no are typed as String, so callers turn any numeric score
     * or day number into text before calling.
     */
    @FormUrlEncoded
    @POST("/save_nps_response")
    public void saveNpsResponse(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("response") String response,
            @Field("membership_day_no") String membershipDayNo,
            @NonNullCallback @NonNull Callback<BaseModel> callback
    );

    /**
     * Reads the push settings as a NotificationsList. editPushPreferences below writes them back
     * as a free-form map.
     */
    @FormUrlEncoded
    @POST("/get_push_preferences")
    public void getPushPreferences(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @NonNullCallback @NonNull Callback<NotificationsList> callback
    );

    @FormUrlEncoded
    @POST("/get_surveys")
    public void getSurveys(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @NonNullCallback @NonNull Callback<SurveysList> callback
    );

    /**
     * Statistics are scoped to one question of one poll: poll_id and question_id both go in the
     * query string.
     */
    @GET("/get_learnandearn_stat")
    public void getLearnAndEarnStat(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Query("session") String session,
            @Query("poll_id") String pollId,
            @Query("question_id") String questionId,
            @NonNullCallback @NonNull Callback<LearnAndEarnPollStatList> callback
    );

    /**
     * Shares the BalanceCategoriesList result model with get_recent_sweeps, so the same parsing
     * applies to both replies.
     */
    @FormUrlEncoded
    @POST("/get_current_earnings")
    public void getCurrentEarnings(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @NonNullCallback @NonNull Callback<BalanceCategoriesList> callback
    );

    /**
     * One of only two calls that send no Channel header. The clicked item is identified by the
     * token form field.
     */
    @FormUrlEncoded
    @POST("/homepage_click")
    public void trackHomepageClick(
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("token") String token,
            @NonNullCallback @NonNull Callback<BaseModel> callback
    );

    @FormUrlEncoded
    @POST("/edit_push_preferences")
    public void editPushPreferences(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @FieldMap Map<String, String> map,
            @NonNullCallback @NonNull Callback<BaseModel> callback
    );

    /**
     * The leaderboard is chosen by game_id, which is sent as a string query value.
     */
    @GET("/get_leaderboard")
    public void getLeaderboard(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Query("session") String session,
            @Query("game_id") String gameId,
            @NonNullCallback @NonNull Callback<GameLeaderboard> callback
    );

    @GET("/get_member_status")
    public void getMemberStatus(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Query("session") String session,
            @NonNullCallback @NonNull Callback<MemberStatus> callback
    );

    @GET("/get_xp_data")
    public void getXpData(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Query("session") String session,
            @NonNullCallback @NonNull Callback<UserXPData> callback
    );

    /**
     * url_code and platform are both plain string form fields, and the reply parses into
     * SocialLink.
     */
    @FormUrlEncoded
    @POST("/social_tracker")
    public void trackSocialLink(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("url_code") String urlCode,
            @Field("platform") String platform,
            @NonNullCallback @NonNull Callback<SocialLink> callback
    );

    @GET("/get_learnandearn_question")
    public void getLearnAndEarnQuestion(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Query("session") String session,
            @NonNullCallback @NonNull Callback<LearnAndEarnQuestionList> callback
    );

    @GET("/get_games_list")
    public void getGamesList(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Query("session") String session,
            @NonNullCallback @NonNull Callback<ArcadeGamesList> callback
    );

    /**
     * category is an int sent as decimal text, e.g. category=2, and the reply lists the details of
     * that single category.
     */
    @FormUrlEncoded
    @POST("/get_balance_category_details")
    public void getBalanceCategoryDetails(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("category") int category,
            @NonNullCallback @NonNull Callback<CategoryDetailsList> callback
    );

    /**
     * answer_id[] repeats once per list element, as answer[] does in saveProfileSurveyAnswer, so
     * several selected answers go in one request.
     */
    @FormUrlEncoded
    @POST("/save_learnandearn_answer")
    public void saveLearnAndEarnAnswer(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("poll_id") String pollId,
            @Field("question_id") String questionId,
            @Field("answer_id[]") List<String> answerIds,
            @NonNullCallback @NonNull Callback<LearnAndEarnQuestionAnswer> callback
    );

    /**
     * The only method without a Callback. Because it returns its model directly, Retrofit 1 runs
     * it synchronously and blocks the calling thread until the reply is parsed. It must therefore
     * not be called on Android's main thread, where network access throws.
     */
    @GET("/app_click")
    public Sense360NotificationData trackAppClick(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Query("session") String session,
            @Query("offer_id") String offerId,
            @Query("location_id") String locationId
    );

    /**
     * The second call without a Channel header: only the session identifies whose active split
     * tests are returned.
     */
    @FormUrlEncoded
    @POST("/active_tests")
    public void getActiveTests(
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @NonNullCallback @NonNull Callback<SplitTest> callback
    );

    @GET("/get_referral_settings")
    public void getReferralSettings(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Query("session") String session,
            @NonNullCallback @NonNull Callback<ReferralSettings> callback
    );

    @FormUrlEncoded
    @POST("/get_recent_sweeps")
    public void getRecentSweeps(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @NonNullCallback @NonNull Callback<BalanceCategoriesList> callback
    );

    /**
     * The survey id is a long here, while saveProfileSurveyAnswer sends survey as a String, so
     * callers convert it when answering questions fetched by this call.
     */
    @FormUrlEncoded
    @POST("/get_profile_survey_questions")
    public void getProfileSurveyQuestions(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("survey") long surveyId,
            @NonNullCallback @NonNull Callback<QuestionsList> callback
    );

    /**
     * ad_event names the event and ad_event_count is an int count sent as text. type and
     * ad_location_id say where the ad was shown.
     */
    @FormUrlEncoded
    @POST("/log_ad_data")
    public void logAdData(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("type") String type,
            @Field("ad_location_id") String adLocationId,
            @Field("ad_event") String adEvent,
            @Field("ad_event_count") int adEventCount,
            @NonNullCallback @NonNull Callback<BaseModel> callback
    );

    /**
     * Both values are substituted into the URL path instead of the query or body, e.g. session abc
     * and offerId 42 give /go/abc/42. Retrofit 1 URL-encodes path values by default, so a token
     * containing a slash does not split into extra segments.
     */
    @GET("/go/{session}/{offerId}")
    public void goToOffer(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Path("session") String session,
            @Path("offerId") long offerId,
            @NonNullCallback @NonNull Callback<BaseModel> callback
    );

    /**
     * Like search, posts a converter-serialized object with only the Channel header and hands back
     * an untyped Object.
     */
    @POST("/link")
    public void linkAccount(
            @Header("Channel") int channel, @Body Object body, @NonNullCallback @NonNull Callback<Object> callback
    );

    /**
     * Location and push opt-in states are sent as the strings the caller passes, without
     * conversion.
     */
    @FormUrlEncoded
    @POST("/permissions_tracker")
    public void trackPermissions(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("loc_opt_in") String locOptIn,
            @Field("push_opt_in") String pushOptIn,
            @NonNullCallback @NonNull Callback<BaseModel> callback
    );

    /**
     * Returns one Balance, whereas get_current_earnings returns a list of per-category balances.
     */
    @FormUrlEncoded
    @POST("/get_total_balance")
    public void getTotalBalance(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @NonNullCallback @NonNull Callback<Balance> callback
    );

    // TV: the calls the facade makes for the player, sessions, bonuses and scratch cards.
    @GET("/tv/categories")
    public void getTvCategories(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Query("session") String session,
            @NonNullCallback @NonNull Callback<TvCategoriesList> callback
    );

    /**
     * Obtains a TvSession using only the member session as input.
     */
    @FormUrlEncoded
    @POST("/tv/session")
    public void getTvSession(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @NonNullCallback @NonNull Callback<TvSession> callback
    );

    /**
     * take_session is passed as a string form field next to the member session, and the reply
     * parses into TvTakeSession.
     */
    @FormUrlEncoded
    @POST("/tv/take_session")
    public void takeTvSession(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("take_session") String takeSession,
            @NonNullCallback @NonNull Callback<TvTakeSession> callback
    );

    @FormUrlEncoded
    @POST("/tv/progress")
    public void getTvProgress(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @NonNullCallback @NonNull Callback<TvProgress> callback
    );

    /**
     * All events travel in the single events field as one string, so callers must serialize the
     * batch before calling. tv_token is sent beside the session, and the reply is the same
     * TvProgress model that /tv/progress returns.
     */
    @FormUrlEncoded
    @POST("/tv/events")
    public void sendTvEvents(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("tv_token") String tvToken,
            @Field("events") String events,
            @NonNullCallback @NonNull Callback<TvProgress> callback
    );

    /**
     * type is a free string form field, and the reply is always parsed into TvFirstViewBonus
     * whatever type is sent.
     */
    @FormUrlEncoded
    @POST("/tv/bonus")
    public void getTvBonus(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("type") String type,
            @NonNullCallback @NonNull Callback<TvFirstViewBonus> callback
    );

    @GET("/tv/scratch_card")
    public void getScratchCard(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Query("session") String session,
            @NonNullCallback @NonNull Callback<ScratchCardInfo> callback
    );

    /**
     * The card is identified by token, and scratched is sent as a string. The reply is parsed into
     * a TVMessageEvent rather than a BaseModel.
     */
    @FormUrlEncoded
    @POST("/tv/scratch_card/report")
    public void reportScratchCard(
            @Header("Channel") int channel,
            @Header("Content-Type") String contentType,
            @Header("Accept") String accept,
            @Field("session") String session,
            @Field("token") String token,
            @Field("scratched") String scratched,
            @NonNullCallback @NonNull Callback<TVMessageEvent> callback
    );
}
