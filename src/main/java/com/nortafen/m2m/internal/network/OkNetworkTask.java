/*
 * Sends one request to the SDK's server and processes its JSON reply as a Runnable task. run()
 * builds the request through the subclass hooks, sends it on a shared OkHttp client or on a
 * per-task client when an endpoint URL is set, and passes the response to handleResponse. The
 * "status" block decides success. On success, the action arrays under "data" become ActionHandlers
 * that run synchronously before the subclass's parseJson, and the success listener is then posted
 * to the main thread. On failure an M2MError goes to every registered RequestInterceptor and then
 * to the error listener. A static interceptor list observes each stage, and server error code
 * -2002 triggers a re-init followed by a resend of the same task.
 */
package com.nortafen.m2m.internal.network;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.actions.ActionHandler;
import com.nortafen.m2m.internal.actions.ActionHandlerContext;
import com.nortafen.m2m.internal.actions.ActionHandlerFactoryException;
import com.nortafen.m2m.internal.data.DecisionData;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.M2MException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the URL path, the request builder and the data parsing; run() drives them in a
 * fixed order, and one instance can be run again by the -2002 re-init path.
 */
public abstract class OkNetworkTask implements Runnable {
    public static final String TAG = "inmarket.M2M-Network";
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");

    /**
     * retryCount is checked with a strict less-than, so values 0, 1 and 2 allow a resend and a
     * -2002 response yields at most three re-init resends; the next -2002 falls through to onError
     * with the status error.
     */
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Shared by all tasks and created by the first constructor under the class lock. Its
     * TLS-or-cleartext choice is fixed from apiUrl() at creation time, so changing the property
     * afterwards has no effect until initializeClass is called again.
     */
    private static OkHttpClient client;


    /**
     * Passed as its string form to every ActionHandler these tasks create and to the listener
     * manager when an engagement-not-available event fires.
     */
    protected TaskType taskType = TaskType.MOMENTS_AD;


    /**
     * Each constant's type string equals its own name, so getType() returns the same text as
     * name().
     */
    public static enum TaskType {
        CHECKIN_AD("CHECKIN_AD"),
        FLEXIBLE_MOMENTS_AD("FLEXIBLE_MOMENTS_AD"),
        INHAND_AD("INHAND_AD"),
        MOMENTS_AD("MOMENTS_AD");

        private static final String TAG = "inmarket.ActionHandler";
        public final String type;

        TaskType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * parseStatus treats a result of zero or above as success, so OK passes and ERROR fails.
     */
    public static class Status {
        public static final int ERROR = -1;
        public static final int OK = 1;
        public String message;
        public int result;

        /**
         * This constructor takes in the entire JSON Status JSONObject and
         * parses out the values for the message and result
         */
        public Status(JSONObject json) {
            // optInt returns 0 when "result" is absent, so a status block without a result counts
            // as success. optString returns an empty string rather than null when the message is
            // missing.
            this.result = json.optInt("result");
            this.message = json.optString("result_message");
        }
    }


    /**
     * This class should be extended by developers so they can intercept all requests to and from the
     * M2M webservices and perform any actions upon the result
     */
    public static class RequestInterceptor {

        /**
         * Called from run() after the request is fully built and before it executes. An exception
         * thrown here is logged and the request still goes out.
         */
        public void onBeforeSendRequest(OkNetworkTask task, Request request) {
        }

        /**
         * Called only for HTTP 2xx replies whose body parsed as JSON, before the status block is
         * read.
         */
        public void onBeforeHandleResponse(OkNetworkTask task, Response response, JSONObject responseJson) {
        }

        /**
         * Called only when the status check passed, right after onSuccess has posted the success
         * listener.
         */
        public void onAfterHandleResponse(OkNetworkTask task, Response response, JSONObject responseJson) {
        }

        /**
         * Called synchronously on the thread that raised the error, before the error listener is
         * posted to the main thread.
         */
        public void onError(OkNetworkTask task, M2MError error) {
        }

        public void onWebViewRequest(WebResourceRequest request) {
        }

        public void onWebViewRequestError(WebResourceError error) {

        }
    }

    public interface SuccessListener {
        void onSuccess();
    }

    public interface ErrorListener {
        void onError(M2MError error);
    }

    /**
     * Flag to determine if we should be making multiple requests
     * for the same action
     * <p>
     * It starts as true and is cleared once a response is handled
     * or the request fails with a network exception
     * <p>
     */
    private boolean active = true;

    /**
     * The list is static, so each interceptor sees the tasks of every type. Every add, remove and
     * walk inside this class locks the list itself.
     */
    private static List<RequestInterceptor> requestInterceptors = new ArrayList<RequestInterceptor>();

    /**
     * Returns the live list rather than a copy. Code that walks it should lock it in the same way
     * as the methods here.
     */
    public static List<RequestInterceptor> getRequestInterceptors() {
        return requestInterceptors;
    }

    /**
     * contains() uses equals(), so adding the same interceptor twice keeps a single entry.
     */
    public static void addRequestInterceptor(RequestInterceptor ri) {
        synchronized (requestInterceptors) {
            if (requestInterceptors.contains(ri) == false) {
                requestInterceptors.add(ri);
            }
        }
    }

    /**
     * Does nothing for an interceptor that was never added.
     */
    public static void removeRequestInterceptor(RequestInterceptor ri) {
        synchronized (requestInterceptors) {
            if (requestInterceptors.contains(ri)) {
                requestInterceptors.remove(ri);
            }
        }
    }


    /**
     * Retry Counter to prevent infinite loop when an enpoint explicitly requests a re-init
     * (like responding with -2002)
     * * always starts at 0
     * * loop ends when it reaches MAX_RETRY_COUNT
     */
    private int retryCount = 0;

    //INSTANCE VARIABLES
    public Status status = null;

    /**
     * In special cases this flag can be set to true
     * to indicate that the framework should check for the
     * existence of an "Engagement Not Available" response
     * and fire and ListenerManager Callback based on the response
     */
    public boolean shouldFireEngagementNotAvailable = false;

    private boolean useGZipEncoding = false;

    /**
     * Set by handleResponse before the status is checked. checkForEngagementNotAvailable reads it
     * later, so it must not be cleared between those two steps.
     */
    public JSONObject responseJson;
    public String responseBody;

    /**
     * getActionsFromResponse sets this to true when a sniff-and-tell action appears; only the
     * setter turns it back off.
     */
    private boolean hasSATActionBlock = false;

    private SuccessListener successListener;
    private ErrorListener errorListener;

    private String host = null;
    /**
     * When non-null, this full URL replaces apiUrl() + urlPath() and gives this task its own
     * client, created in addCorrectEndpoint.
     */
    private String endPointUrl = null;
    private OkHttpClient endpointClient = null;

    /**
     * Method that should be implemented by any subclass that takes the "data" Json object
     * Do NOT parse any SATs from this JSON object as they should have been handled by
     * OkNetworkTask parent class by the time this method is called
     */
    public void parseJson(JSONObject json) throws JSONException {
        //DO NOTHING BY DEFAULT
    }

    /**
     * This value is concatenated to apiUrl() with no separator. Because apiUrl() drops a trailing
     * slash, a path that starts with one gives exactly one slash between the two parts.
     */
    public abstract String urlPath();

    /**
     * Read only by setHost, which substitutes a fixed host name when this returns null.
     */
    public abstract String baseUrl();

    /**
     * run() calls this after setting the URL and before adding the common headers. For
     * GetNetworkTask instances no URL is set first, and Request.Builder.build() throws when none
     * is set, so these must set their own.
     */
    public abstract Request.Builder buildRequest(Request.Builder builder);

    public abstract JSONObject postBody(JSONObject json) throws JSONException;

    /**
     * The class lock makes tasks constructed concurrently in the first round build only one shared
     * client.
     */
    public OkNetworkTask() {
        super();
        synchronized (OkNetworkTask.class) {
            if (client == null) {
                initializeClass();
            }
        }

    }

    /**
     * Rebuilds the shared client from the current apiUrl(). A URL starting with lowercase "https"
     * gets a client that allows only modern TLS; any other URL gets a cleartext-only client.
     */
    public final static void initializeClass() {
        ConnectionSpec modernSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .build();
        client = new OkHttpClient.Builder()
                .connectionSpecs(Collections.singletonList(apiUrl().startsWith("https") ? modernSpec : ConnectionSpec.CLEARTEXT)).build();
    }

    /**
     * Base URL of the SDK's API: the Java system property m2m.api.url when set (the one setting
     * that points the SDK at another server), else https://backend.example.
     */
    public static String apiUrl() {
        // Only one trailing slash is removed, so a value ending in two slashes keeps one of them.
        String url = System.getProperty("m2m.api.url", "https://backend.example");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private void setHost() {
        String baseUrl = baseUrl();
        if (baseUrl == null) {
            host = "backend.example";
        } else {
            host = baseUrl;
        }
    }

    /**
     * Runs after buildRequest. addHeader appends rather than replaces, so a header of the same
     * name set by a subclass is sent twice. A null value leaves its header out and logs a warning
     * instead.
     */
    private void addCommonHeaders(Request.Builder requestBuilder) {
        if (State.singleton().getDeviceUuid() != null) {
            requestBuilder.addHeader("M2M_UUID", State.singleton().getDeviceUuid());
        } else {
            Log.w(TAG, getClass().getSimpleName() + ":DeviceUUID is Null");
        }

        if (State.singleton().getDeviceUuidSource() != null) {
            requestBuilder.addHeader("M2M_UUID_SRC", State.singleton().getDeviceUuidSource());
        } else {
            Log.NETWORK.w(TAG, getClass().getSimpleName() + ":DeviceUUIDSource is Null");
        }
    }

    /**
     * Runs on every run(). Resetting endpointClient to null when no override is set sends a task
     * whose endpoint was cleared back to the shared client. With an override, each run builds a
     * fresh client that shares no connection pool with the shared one.
     */
    private void addCorrectEndpoint(Request.Builder requestBuilder) {
        if (endPointUrl == null) {
            endpointClient = null;
            String reqUrl = apiUrl() + urlPath();
            requestBuilder.url(reqUrl);
            Log.NETWORK.v(TAG, getClass().getSimpleName() + ":Request: " + reqUrl);
        } else {
            Log.NETWORK.v(TAG, getClass().getSimpleName() + ":Request: " + endPointUrl);
            requestBuilder.url(endPointUrl);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (endPointUrl.startsWith("https")) {
                builder.connectionSpecs(Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build()));
            } else {
                builder.connectionSpecs(Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()));
            }
            // The rebuilt client is used only by this task; other tasks keep the shared one. An
            // endPointUrl not starting with lowercase "https" gets a cleartext-only client.
            endpointClient = builder.build();
        }
    }

    /**
     * Every caller in this class passes false, so a transport failure always leaves the task
     * inactive. The code parameter carries the meaning: -110 for a timeout, -10 for an unknown
     * host and -100 otherwise.
     */
    private void requestNetworkException(Exception e, int code, Boolean shouldRetry) {
        active = shouldRetry;
        Log.NETWORK.e(TAG, getClass().getSimpleName() + ":NetworkException(" +
                e.getClass().getSimpleName() + "):" + e.getMessage());
        String errorMessage = e.getMessage();
        // Only unknown-host failures get a readable message; other exceptions pass their own
        // message through, which may be null.
        if (e instanceof UnknownHostException) {
            errorMessage = "Having trouble connecting to the server. Please try again later";
        }
        M2MError error = new M2MError(code, errorMessage);
        onError(error);
    }

    /**
     * Matches the exact simple class name, ignoring case, so a subclass of one of these tasks has
     * a different simple name and gets the empty string. _parseJson then skips logging.
     */
    private String getMessageFor(String className) {
        if (className.equalsIgnoreCase(AdvertiserDecisionNetTask.class.getSimpleName())) {
            return "Successful Decision";
        } else if (className.equalsIgnoreCase(CheckInNetTask.class.getSimpleName())) {
            return "Successful Checkin Request";
        } else if (className.equalsIgnoreCase(GetLocationsNetTask.class.getSimpleName())) {
            return "Successful Locations Request";
        } else if (className.equalsIgnoreCase(GetCheckInLocationNetTask.class.getSimpleName())) {
            return "Successful Checkin Locations Request";
        } else if (className.equalsIgnoreCase(IBeaconNotifyNetTask.class.getSimpleName())) {
            return "Successful Beacon Notify";
        } else if (className.equalsIgnoreCase(IBeaconNotifyExitNetTask.class.getSimpleName())) {
            return "Successful Beacon Exit";
        } else if (className.equalsIgnoreCase(LocationNotifyNetTask.class.getSimpleName())) {
            return "Successful Location Notify";
        } else {
            return "";
        }

    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public SuccessListener getSuccessListener() {
        return successListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    public void setUseGZipEncoding(boolean useGZipEncoding) {
        this.useGZipEncoding = useGZipEncoding;
    }

    public boolean isHasSATActionBlock() {
        return hasSATActionBlock;
    }

    public void setHasSATActionBlock(boolean hasSATActionBlock) {
        this.hasSATActionBlock = hasSATActionBlock;
    }


    /**
     * The whole array goes to the factory, which builds the handlers. They run on the calling
     * thread and block until they finish. An interrupt or a factory failure is logged and
     * swallowed, and after a factory failure no handler runs.
     */
    private void handleJSONActionsArray(JSONArray jsonArray) {
        if (jsonArray != null) {
            try {
                List<ActionHandler> actionHandlerList = ActionHandler.Type.factory(jsonArray);
                //Make sure that the action handlers have a reference to this task's TaskType
                for (int i = 0; i < actionHandlerList.size(); i++) {
                    actionHandlerList.get(i).setParentTaskType(taskType.getType());
                }
                ActionHandlerContext actionHandlerContext = new ActionHandlerContext();
                actionHandlerContext.androidContext(State.singleton().getContext());
                try {
                    ExecutorUtil.executeActionHandlersSynchronous(actionHandlerContext, actionHandlerList);
                } catch (InterruptedException e) {
                    Log.e(TAG, "InterruptedException waiting for ActionHandler's from /advertiser/decision to finish (1)", e);
                }
            } catch (ActionHandlerFactoryException e) {
                Log.e(TAG, "Exception:", e);
            }
        }
    }

    /**
     * A static version of the action pipeline, for a JSON reply that did not come through a task.
     * It does the queue_interstitial and replacement-field steps of getActionsFromResponse, then
     * runs the handlers as handleJSONActionsArray does, but without the sniff-and-tell handling.
     */
    public static void handleActionsInJson(JSONObject json, TaskType taskType) {
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            if (data.has("actions")) {
                JSONArray actions = data.optJSONArray("actions");
                if (actions != null) {
                    try {
                        Log.NETWORK.v(TAG, "Check for complete action payload");
                        for (int i = 0; i < actions.length(); i++) {
                            if (actions.optJSONObject(i) != null) {
                                // Check to see if there is a complete action payload
                                if ("queue_interstitial".equalsIgnoreCase(actions.optJSONObject(i).optString("type"))) {
                                    Log.NETWORK.v(TAG, "Seting complete action payload, " + json.toString());
                                    try {
                                        State.singleton().getDecisionData().setCompleteActionPayLoad(json.toString());
                                    } catch (JSONException e) {
                                        Log.w(TAG, "JSONException", e);
                                    }
                                }
                            }

                            try {
                                DecisionData decisionData = State.singleton().getDecisionData();
                                // Reaching continue skips the clearing call below, while each
                                // break jumps to it. "fields" depends only on data, so every pass
                                // writes the same value. For example, two actions with an object
                                // under "fields" set it twice, while two actions without one clear
                                // it twice. An empty actions array neither sets nor clears it.
                                cycleActionFields:
                                {
                                    if( false == data.has( "fields" ) ) {
                                        break cycleActionFields;
                                    }

                                    JSONObject fields = data.optJSONObject( "fields" );
                                    if( fields == null ) {
                                        break cycleActionFields;
                                    }

                                    decisionData.setActionHandlerReplacementFields( fields );
                                    continue;
                                }
                                decisionData.setActionHandlerReplacementFields( null );
                            } catch (JSONException e) {
                                Log.w(TAG, "JSONException", e);
                            }
                        }

                        // Non-object entries are skipped by the loop above but still go to the
                        // factory with the rest of the array.
                        List<ActionHandler> actionHandlerList = ActionHandler.Type.factory(actions);

                        for (int i = 0; i < actionHandlerList.size(); i++) {
                            actionHandlerList.get(i).setParentTaskType(taskType.getType());
                        }
                        ActionHandlerContext actionHandlerContext = new ActionHandlerContext();
                        actionHandlerContext.androidContext(State.singleton().getContext());
                        try {
                            ExecutorUtil.executeActionHandlersSynchronous(actionHandlerContext, actionHandlerList);
                        } catch (InterruptedException e) {
                            Log.e(TAG, "InterruptedException waiting for ActionHandler's from /advertiser/decision to finish (1)", e);
                        }
                    } catch (ActionHandlerFactoryException e) {
                        Log.e(TAG, "Exception:", e);
                    }
                }
            }
        }

    }

    /**
     * Besides returning data.actions, or null when data or actions is missing or actions is not an
     * array, this records the queue_interstitial payload. It also flags sniff-and-tell blocks,
     * calling clearWildRangeNum once per such action, and sets or clears the replacement fields in
     * the same way as handleActionsInJson.
     */
    private JSONArray getActionsFromResponse(JSONObject json) {
        //Handle the actions in the response
        JSONObject data = json.optJSONObject("data");
        JSONArray actions = null;
        if (data != null && data.has("actions")) {
            actions = data.optJSONArray("actions");
            if (actions != null) {
                Log.NETWORK.v(TAG, "Check for complete action payload");
                for (int i = 0; i < actions.length(); i++) {
                    if (actions.optJSONObject(i) != null) {
                        // Check to see if there is a complete action payload
                        try {
                            if ("queue_interstitial".equalsIgnoreCase(actions.optJSONObject(i).optString("type"))) {
                                Log.NETWORK.v(TAG, "Seting complete action payload, " + json.toString());
                                State.singleton().getDecisionData().setCompleteActionPayLoad(json.toString());
                            } else if (actions.optJSONObject(i).optString("type").equalsIgnoreCase("sniff-and-tell")) {
                                setHasSATActionBlock(true);
                                State.singleton().clearWildRangeNum();
                            }
                        } catch (JSONException e) {
                            Log.w(TAG, "JSONException", e);
                        }
                    }

                    try {
                        DecisionData decisionData = State.singleton().getDecisionData();
                        // The same set-or-clear pattern as in handleActionsInJson: continue skips
                        // the clearing call, and break reaches it.
                        cycleActionFields:
                        {
                            if( false == data.has( "fields" ) ) {
                                break cycleActionFields;
                            }

                            JSONObject fields = data.optJSONObject( "fields" );
                            if( fields == null ) {
                                break cycleActionFields;
                            }

                            decisionData.setActionHandlerReplacementFields( fields );
                            continue;
                        }
                        decisionData.setActionHandlerReplacementFields( null );
                    } catch (JSONException e) {
                        Log.w(TAG, "JSONException", e);
                    }
                }
            }
        }

        return actions;
    }

    /**
     * Parse the json converting it to the correct values
     */
    private boolean _parseJson(JSONObject json) throws JSONException, M2MException {
        boolean statusCheck = parseStatus(json);
        if (statusCheck) {
            //Pull out all the SAT Actions and process them (not just the first one)
            String message = getMessageFor(getClass().getSimpleName());
            if (message.length() > 1) {
                Log.PUB_INFO.i("inmarket.M2M", message);
            }
            JSONArray jsonArray = getActionsFromResponse(json);
            if (jsonArray != null) {
                Log.d("inmarket.M2M", "handle actions array: " + jsonArray.toString());
                handleJSONActionsArray(jsonArray);
            }

            // getJSONObject throws rather than returning null, which is why a missing data block
            // surfaces as a JSON error and not as a null argument.
            parseJson(json.getJSONObject("data"));

        } else {
            if (status != null) {
                // Status.message comes from optString and so is never null; the fallback text
                // applies only if the field was set to null from outside.
                String errorMessage = status.message != null ? status.message : "Unknown Server Error";
                M2MError error = new M2MError(status.result, errorMessage);

                if (json.has("error")) {
                    JSONObject errorObj = json.getJSONObject("error");
                    if (errorObj != null) {
                        // The error's "code" defaults to -100 when absent. A block with neither a
                        // special code nor a "message" leaves the status-based error unchanged.
                        int code = errorObj.optInt("code", -100);
                        // PublisherInitNetTask and its subclasses are excluded, so an init request
                        // that itself gets -2002 is reported as an error instead of triggering
                        // another init.
                        if (code == -2002 &&
                                !(PublisherInitNetTask.class.isAssignableFrom(getClass()))) {

                            if (retryCount < MAX_RETRY_COUNT) {
                                final M2MError retryError = error;
                                // Returns without calling onError. The init success callback bumps
                                // retryCount, marks the task active again and resubmits this same
                                // instance. If init fails, the original status error is reported.
                                M2MServiceUtil.doInit(State.singleton().getContext(), () -> {
                                    retryCount++;
                                    active = true;
                                    ExecutorUtil.executeNetworkTask(OkNetworkTask.this);
                                }, initError -> onError(retryError));
                                // SEND A NEW REQUEST after we re-init


                                return statusCheck;
                            }
                        } else if(code == -3002 || code == -3001 ) {
                            // For these two codes the server's "message" is used when present,
                            // with a fixed fallback text otherwise.
                            String codeMessage = errorObj.optString("message", "Invalid App UUID");
                            error = new M2MError(code, codeMessage);
                        } else if (errorObj.has("message")) {
                            String codeMessage = errorObj.optString("message", errorMessage);
                            error = new M2MError(code, codeMessage);
                        }
                    }
                }
                onError(error);

            } else {
                // Reached when "status" is missing or is not a JSON object, since parseStatus then
                // leaves status as it was.
                M2MError error = new M2MError(-99,
                        "No Status Block in the Response");
                onError(error);
                Log.e(TAG, "Missing Staus Block");
            }
        }

        return statusCheck;
    }

    /**
     * Returns false without "status". status is replaced only when the block is a JSON object. For
     * example, result 1 or 0 gives true and result -1 gives false.
     */
    private boolean parseStatus(JSONObject json) {
        boolean isSuccess = false;
        if (json.has("status") == true) {
            try {
                JSONObject statusJson = json.getJSONObject("status");
                status = new Status(statusJson);
                if (status.result >= 0) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }

            } catch (JSONException e) {
                // A non-object "status" is only printed here; the method returns false, and
                // _parseJson then reports a missing status if none was parsed before.
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    /**
     * Only HTTP 2xx replies are parsed. active is cleared before parsing, and a -2002 resend sets
     * it again. Any other HTTP status becomes error -100 with the HTTP code in the message, and
     * the body is not read.
     */
    private void handleResponse(Response res) throws IOException, M2MException {
        //update the error and response listeners to reflect the result of the network request
        if (res.isSuccessful()) {
            active = false;
            Log.NETWORK.i(TAG, getClass().getSimpleName() + ":Request successful");
            // The body can be read only once, so it is kept in responseBody for the logs below and
            // for the JSON parse.
            this.responseBody = res.body().string();
            res.body().close();
            Log.NETWORK.i(TAG, getClass().getSimpleName() + ":Response body: " + this.responseBody);
            try {

                //Create the main, top-level JSON Object
                responseJson = new JSONObject(this.responseBody);
                Log.NETWORK.i(TAG, getClass().getSimpleName() + ":Successfully parsed JSON");

                synchronized (requestInterceptors) {
                    for (RequestInterceptor reqInt : requestInterceptors) {
                        try {
                            reqInt.onBeforeHandleResponse(this, res, responseJson);
                        } catch (Exception e) {
                            Log.NETWORK.e(TAG, "Exception", e);
                        }
                    }
                }

                // onAfterHandleResponse and onSuccess run only on a true result. A failed status
                // has already raised its error, or queued a resend, inside _parseJson.
                if (_parseJson(responseJson)) {

                    onSuccess();


                    synchronized (requestInterceptors) {
                        for (RequestInterceptor reqInt : requestInterceptors) {
                            try {
                                reqInt.onAfterHandleResponse(this, res, responseJson);
                            } catch (Exception e) {
                                Log.NETWORK.e(TAG, "Exception", e);
                            }
                        }
                    }
                }

            } catch (JSONException jsonException) {
                // This catch also covers JSONExceptions thrown from the subclass's parseJson, so
                // they too are reported as -101.
                M2MError error = null;
                Log.NETWORK.e(TAG, getClass().getSimpleName() + ":JsonParseError:" + jsonException.getMessage());
                Log.NETWORK.e(TAG, getClass().getSimpleName() + ":NetworkError(" + getClass().getSimpleName()
                        + ") Error Parsing Json\n" + jsonException.getMessage());
                Log.NETWORK.e(TAG, getClass().getSimpleName() + ":" + this.responseBody);
                jsonException.printStackTrace();

                error = new M2MError(-101,
                        "M2M Server has responded with improper JSON");
                onError(error);
            }
        } else {
            Log.NETWORK.i(TAG, getClass().getSimpleName() + ":Request failed with OkHttp Code :" + res.code());

            M2MError error = new M2MError(-100, "Unknown Server Error status code " + res.code());
            onError(error);
        }
    }

    /**
     * We override the default run method to build and execute the request
     * and handle its response
     */
    @Override
    public void run() {
        try {
            Request.Builder requestBuilder = new Request.Builder();
            // GetNetworkTask instances skip host and endpoint setup, so endPointUrl and
            // endpointClient are not touched for them and the shared client is used unless an
            // earlier run left endpointClient set.
            if( this instanceof GetNetworkTask == false ) {
                setHost();
                addCorrectEndpoint(requestBuilder);
            }

            buildRequest(requestBuilder);
            addCommonHeaders(requestBuilder);
            Request request = requestBuilder.build();

            Log.NETWORK.v(TAG, getClass().getSimpleName() + ": Request headers: " + request.headers());
            if (request.body() != null) {
                Log.NETWORK.v(TAG, getClass().getSimpleName() + ": Request body.mediaType: " + request.body().contentType());
            } else {
                Log.NETWORK.v(TAG, getClass().getSimpleName() + ": Request body = null");
            }


            synchronized (requestInterceptors) {
                for (RequestInterceptor reqInt : requestInterceptors) {
                    try {
                        reqInt.onBeforeSendRequest(this, request);
                    } catch (Exception e) {
                        Log.NETWORK.e("inmarket.M2M-Network", "Exception", e);
                    }
                }
            }

            Log.NETWORK.i(TAG, getClass().getSimpleName() + ":" + request.toString());
            // endpointClient is non-null only when addCorrectEndpoint just applied an override on
            // this run.
            Response response = (endpointClient != null ? endpointClient : client).newCall(request).execute();

            try {
                // An M2MException is rethrown as a RuntimeException from a task posted to the main
                // looper, so it surfaces on the main thread and neither listener is told. Any
                // other exception from response handling, runtime ones included, becomes error
                // -100.
                handleResponse(response);
            } catch (final M2MException e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        final RuntimeException runtimeError = new RuntimeException(e.getMessage());
                        throw runtimeError;
                    }
                });
            } catch (Exception e) {
                requestNetworkException(e, -100, false);
            }

        } catch (SocketTimeoutException se) {
            requestNetworkException(se, -110, false);
        } catch (UnknownHostException uhe) {
            requestNetworkException(uhe, -10, false);
        } catch (IOException ioe) {
            requestNetworkException(ioe, -100, false);
        }

    }


    /**
     * Posts the response error to the error listeners associated with the error
     */
    public void onError(M2MError error) {
        synchronized (requestInterceptors) {
            for (RequestInterceptor reqInt : requestInterceptors) {
                try {
                    reqInt.onError(this, error);
                } catch (Exception e) {
                    Log.NETWORK.e("inmarket.M2M-Network", "Exception", e);
                }
            }
        }

        if (errorListener != null) {
            final M2MError finalError = error;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    errorListener.onError(finalError);
                }
            });

        }
    }

    /**
     * Posts the response listener available on the OkNetworkTask object
     */
    public void onSuccess() {
        if (successListener != null) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    successListener.onSuccess();
                }
            });

        }
        //If we specified that we should check for an Engagement Not Available
        //Call checkForEngagementNotAvailable()
        if (shouldFireEngagementNotAvailable) {
            checkForEngagementNotAvailable();
        }
    }

    /**
     * This is a helper method to test OkNetworkTask's that are only looking for an
     * "Engagement Not Available" response
     */
    private void checkForEngagementNotAvailable() {
        JSONObject data = responseJson.optJSONObject("data");
        if (data != null) {
            if (data.has("actions")) {
                JSONArray actions = data.optJSONArray("actions");
                if (actions != null) {
                    boolean queueInterstitialExists = false;
                    int numOfActions = actions.length();
                    for (int k = 0; k < numOfActions; k++) {
                        JSONObject action = actions.optJSONObject(k);
                        if (action != null) {
                            String type = action.optString("type");
                            if (type != null) {
                                if (type.equalsIgnoreCase("queue_interstitial")) {
                                    JSONArray ads = action.optJSONArray("ads");
                                    if (ads != null) {
                                        if (ads.length() > 0) {
                                            queueInterstitialExists = true;
                                        }
                                        // The first queue_interstitial with an ads array decides the result
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (queueInterstitialExists == false) {
                        //Fire the Callback as none of the responses had More ie: no more Ads
                        State.singleton().getListenerManager().setCurrentEventType(taskType.getType());
                        State.singleton().getListenerManager().engagementNotAvailable();
                    }
                }
            }
        }
    }

    /**
     * True until a reply has been handled or the request has failed, and set again when a -2002
     * re-init resends the task.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Takes effect on the next run(). Passing null restores apiUrl() + urlPath() and the shared
     * client.
     */
    public void setEndPointUrl(String s) {
        endPointUrl = s;
    }
}
