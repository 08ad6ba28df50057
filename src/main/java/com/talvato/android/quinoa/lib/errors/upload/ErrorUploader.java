/*
 * Turns each stored error event into a JSON payload and posts it to a configured endpoint, making
 * one blocking HTTP call per event. sendErrors drives the loop. createPayload wraps the event with
 * device context built from the user id, the Play services version and the Build fields. sendError
 * then serializes the payload with the shared Gson instance and posts it through a client derived
 * from the shared OkHttp singleton. A failed post is handed to the exception handler, and the loop
 * moves on to the next event; the two test hooks let tests swap the client and the handler.
 */
package com.talvato.android.quinoa.lib.errors.upload;

import android.os.Build;

import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.configuration.DeviceParamsInterceptor;
import com.talvato.android.quinoa.lib.errors.ErrorEvent;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.errors.upload.fields.ErrorContextField;
import com.talvato.android.quinoa.lib.errors.upload.fields.ErrorNotifierField;
import com.talvato.android.quinoa.lib.errors.upload.fields.ErrorRequestField;
import com.talvato.android.quinoa.lib.errors.upload.fields.ErrorServerField;
import com.talvato.android.quinoa.lib.helpers.OkHttpSingleton;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ErrorUploader {
    private static final Tracer TRACER = new Tracer("ErrorUploader");

    /**
     * Media type given to every request body built in sendError.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String userId;
    private final String url;
    private final int gmsVersion;

    private QuinoaContext quinoaContext;

    public ErrorUploader(QuinoaContext quinoaContext, String url, String userId, int gmsVersion) {
        this.quinoaContext = quinoaContext;
        this.url = url;
        this.userId = userId;
        this.gmsVersion = gmsVersion;
    }

    /**
     * The context is rebuilt for each event, so Build.MODEL and SDK_INT are read at send time
     * rather than at construction.
     */
    private ErrorPayload createPayload(ErrorEvent error) {
        ErrorContextField context = new ErrorContextField(userId,
            1,
            Build.MODEL,
            gmsVersion,
            Build.VERSION.SDK_INT);

        ErrorRequestField errorRequest = new ErrorRequestField(context);

        return new ErrorPayload(error,
                                ErrorNotifierField.STANDARD,
                                errorRequest,
                                new ErrorServerField());
    }

    private void sendError(ErrorPayload errorPayload) {
        try {
            // OkHttp's newBuilder keeps the singleton's connection pool and dispatcher, so the
            // interceptor is added only to this derived client.
            OkHttpClient client = getOkHttpClient();
            String json = GlobalGson.INSTANCE.toJson(errorPayload);

            RequestBody body = RequestBody.create(JSON, json);
            Request request = new Request.Builder()
                    .url(url)
                    .header("X-API-Key", "YOUR_API_KEY")
                    .header("Content-Type", "application/json; charset=utf-8")
                    .header("Accept", "application/json")
                    .post(body)
                    .build();

            // execute blocks the calling thread until the response arrives, so this path has to
            // run off the main thread.
            Response response = client.newCall(request).execute();

            TRACER.trace("HTTP Code is " + response.code());
            // string() reads the whole response body into memory just for tracing.
            TRACER.trace("Body " + response.body().string());

        } catch (Exception e) {
            // The catch takes any Exception, including serialization failures, so one bad event
            // does not stop the remaining ones in sendErrors.
            getHttpExceptionHandler().handle(TRACER, e);
        }
    }

    @VisibleForTesting
    public HttpExceptionHandler getHttpExceptionHandler() {
        return new HttpExceptionHandler();
    }

    /**
     * A new derived client is built on every call, which means once per error sent.
     */
    @VisibleForTesting
    public OkHttpClient getOkHttpClient() {
        return OkHttpSingleton.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(new DeviceParamsInterceptor(quinoaContext)).build();
    }

    /**
     * Events are sent one after another in array order; an empty array sends nothing, and a null
     * array throws from the for-each.
     */
    public void sendErrors(ErrorEvent[] errors) {
        for (ErrorEvent error : errors) {
            ErrorPayload errorPayload = createPayload(error);
            sendError(errorPayload);
        }
    }

}
