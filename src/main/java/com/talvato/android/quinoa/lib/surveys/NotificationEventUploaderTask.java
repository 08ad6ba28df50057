/*
 * Uploads stored survey notification events to the metrics endpoint and deletes them once the
 * server accepts them. uploadNotificationEvents reads every stored event and groups the sent,
 * clicked and canceled ones into one JSON object keyed by notification id. It then posts that
 * object to a URL carrying the access id and a signed token from BaseSurveyDownloader, and checks
 * the reply. When the request fails, the events stay stored for a later run; events of other types
 * are left out of the upload but deleted along with the rest.
 */
package com.talvato.android.quinoa.lib.surveys;

import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.QuinoaSettingsManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationEventUploaderTask extends BaseSurveyDownloader {

    /**
     * JSON keys for each event type's timestamp, and for the redirect method id, inside a
     * notification's object.
     */
    public final static String NOTIFICATION_SENT_KEY = "partner_notification_sent_utc";
    public final static String NOTIFICATION_CLICKED_KEY = "notification_clicked_utc";
    public final static String NOTIFICATION_CANCELED_KEY = "notification_canceled_utc";
    public final static String NOTIFICATION_REDIRECT_HANDLER_KEY = "notification_method_id";

    /**
     * Numeric method ids written under NOTIFICATION_REDIRECT_HANDLER_KEY for the handler strings
     * "sense360" and "app".
     */
    public static final int SENSE360_REDIRECT_HANDLER_CODE = 1;
    public static final int APP_REDIRECT_HANDLER_CODE = 2;

    private static final Tracer TRACER = new Tracer("NotificationEventUploaderTask");

    /**
     * Only action ids listed here are uploaded. The double-brace initializer fills an anonymous
     * HashMap subclass once, when the class loads.
     */
    private static final Map<Integer, String> EVENT_TYPE_KEYS = new HashMap<Integer, String>() {{
        put(SurveyNotificationEventType.ACTION_SENT.getActionId(), NOTIFICATION_SENT_KEY);
        put(SurveyNotificationEventType.ACTION_CLICKED.getActionId(), NOTIFICATION_CLICKED_KEY);
        put(SurveyNotificationEventType.ACTION_CANCELED.getActionId(), NOTIFICATION_CANCELED_KEY);
    }};

    private final QuinoaContext quinoaContext;
    private final UserDataManager userDataManager;
    private final SurveyNotificationEventsManager notificationEventsManager;
    private final HttpExceptionHandler httpExceptionHandler;
    private final SurveyApiHelper surveyApiHelper;

    public NotificationEventUploaderTask(QuinoaContext quinoaContext, UserDataManager userDataManager,
                                         SurveyNotificationEventsManager notificationEventsController,
                                         HttpExceptionHandler httpExceptionHandler,
                                         SurveyApiHelper surveyApiHelper) {
        super(surveyApiHelper);
        this.quinoaContext = quinoaContext;
        this.userDataManager = userDataManager;
        this.notificationEventsManager = notificationEventsController;
        this.httpExceptionHandler = httpExceptionHandler;
        this.surveyApiHelper = surveyApiHelper;
    }

    @VisibleForTesting
    public Tracer getTracer() {
        return TRACER;
    }

    /**
     * Every timestamp is formatted in UTC with a literal UTC suffix. The static block sets the
     * zone because SimpleDateFormat otherwise uses the device's default zone.
     */
    private static final DateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'UTC'");

    static {
        DATE_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Builds entries of the form {notificationId: {eventKey: formatted time,
     * notification_method_id: code}}. Events for the same id share one inner object, so a clicked
     * and a canceled event for id "n1" give one object holding both keys. Two events of the same
     * type for one id overwrite each other, and whichever the set yields last wins. getKey throws
     * for an unmapped action id, so callers filter events first.
     */
    private void addNotificationEventDataToMap(JSONObject jsonObject, SurveyNotificationEvent surveyNotificationEvent) throws Exception {
        JSONObject data;

        if (jsonObject.has(surveyNotificationEvent.getNotificationId())) {
            data = jsonObject.getJSONObject(surveyNotificationEvent.getNotificationId());
        } else {
            data = new JSONObject();
            jsonObject.put(surveyNotificationEvent.getNotificationId(), data);
        }

        String date =
                DATE_FORMATTER.format(new Date(surveyNotificationEvent.getEventTimestamp()));
        // The time is written before the handler is checked, so an event with an unknown handler
        // still keeps its timestamp.
        data.put(getKey(surveyNotificationEvent.getActionId()), date);

        String redirectHandler = surveyNotificationEvent.getRedirectHandler();
        int redirectHandlerCode;

        // A null handler writes no method id. "sense360" maps to 1 and "app" to 2. Anything else
        // is traced and, like null, writes no method id.
        if (redirectHandler != null) {
            switch (redirectHandler) {
                case "sense360":
                    redirectHandlerCode = SENSE360_REDIRECT_HANDLER_CODE;
                    break;
                case "app":
                    redirectHandlerCode = APP_REDIRECT_HANDLER_CODE;
                    break;
                default:
                    TRACER.trace("Unknown redirect handler: " + redirectHandler);
                    return;
            }
            data.put(NOTIFICATION_REDIRECT_HANDLER_KEY, redirectHandlerCode);
        }
    }

    /**
     * HttpUrl.parse returns null for a malformed endpoint, and getJwt throws when there is no
     * third-party user id. Both failures end up in executeRequest's catch block.
     */
    private HttpUrl buildUrl() throws Exception {
        HttpUrl.Builder builder = HttpUrl.parse(getBaseUrl()).newBuilder();
        builder.addQueryParameter("access_id", surveyApiHelper.getAccessId());
        builder.addQueryParameter("jwt", getJwt(quinoaContext));
        return builder.build();
    }

    /**
     * Success needs a 2xx code and a JSON body whose "errors" array is empty. A body that is not
     * JSON, or that has no "errors" array, throws inside the try and counts as a failure. The body
     * can be read only once, and this method reads it.
     */
    private boolean wasSuccessful(Response response) {
        if (response.isSuccessful()) {
            try {
                String stringResponse = response.body().string();
                JSONObject jsonObject = new JSONObject(stringResponse);
                JSONArray errors = jsonObject.getJSONArray("errors");
                if (errors.length() > 0) {
                    for (int i = 0; i < errors.length(); i++) {
                        getTracer().trace("Error uploading survey metrics: " + errors.getString(i));
                    }
                    return false;
                }
                getTracer().trace("Successfully uploaded survey metrics.");
                return true;
            } catch (Exception exception) {
                TRACER.traceError(exception);
            }
        } else {
            getTracer().trace("Error uploading survey metrics: " + response.code());
        }
        return false;
    }

    /**
     * Returns null when building the URL or executing the call throws, after passing the exception
     * to httpExceptionHandler.
     */
    private Response executeRequest(JSONObject jsonObject) {
        Response response = null;

        try {
            HttpUrl url = buildUrl();
            TRACER.trace("Uploading survey metrics to url " + url);

            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            jsonObject.toString());

            OkHttpClient client = getOkHttpClient();
            Request.Builder builder = new Request.Builder().url(url).post(requestBody);
            response = client.newCall(builder.build()).execute();

            TRACER.trace("HTTP Code is " + response.code());
        } catch (Exception exception) {
            httpExceptionHandler.handle(TRACER, exception);
        }

        return response;
    }

    /**
     * uploadNotificationEvents filters events on the same map beforehand, so this throws only for
     * an event that was not filtered.
     */
    private String getKey(int eventCode) throws IllegalStateException {
        if (!EVENT_TYPE_KEYS.containsKey(eventCode)) {
            throw new IllegalStateException("Invalid Quinoa notification event type.");
        }
        return EVENT_TYPE_KEYS.get(eventCode);
    }

    @VisibleForTesting
    public String getBaseUrl() {
        QuinoaSettingsManager quinoaSettingsManager = QuinoaSettingsManager.getInstance();
        return quinoaSettingsManager.getSurveyMetricsEndpoint();
    }

    /**
     * Called from the NotificationEventUploaderWorker
     * @param data_collection_verification_mode a boolean that is true when the client app
     *                                          is in data collection verification mode. Otherwise, false
     */
    public void uploadNotificationEvents(boolean data_collection_verification_mode) {
        try {
            Set<SurveyNotificationEvent> notificationEvents =
                    notificationEventsManager.getAllNotificationEvents();
            JSONObject surveyMetrics = new JSONObject();

            for (SurveyNotificationEvent surveyNotificationEvent : notificationEvents) {
                if (EVENT_TYPE_KEYS.containsKey(surveyNotificationEvent.getActionId())) {
                    addNotificationEventDataToMap(surveyMetrics, surveyNotificationEvent);
                } else {
                    TRACER.trace("Leaving out quinoa notification event: "
                            + surveyNotificationEvent.getNotificationId());
                }
            }

            // With nothing to send, no request is made. The fetched events, whether none or only
            // untracked types, are still removed below.
            if (surveyMetrics.length() > 0) {
                Response response = executeRequest(surveyMetrics);
                // A null response from executeRequest makes wasSuccessful throw, and the catch
                // below traces it. Either way this path returns before the events are removed.
                if (!wasSuccessful(response)) {
                    return;
                }
            } else {
                TRACER.trace("There are no survey metrics to upload.");
            }

            // Passes the same set that was read at the start, including the events that were left
            // out of the upload.
            notificationEventsManager.removeNotificationEvents(notificationEvents);
        } catch (Exception exception) {
            getTracer().traceError(exception);
        }
    }
}
