/*
 * Assembles the POST body shared by the network tasks and attaches it to an OkHttp request
 * builder. buildRequest first fills a JSONObject with common fields: the instance id and signature
 * from M2MSvcConfig, and keywords, server uuid, foreground state, timestamps and client status
 * from the State singleton. It then calls the abstract postBody so a subclass can add its own
 * fields. Finally it encodes the object as JSON or as form data, depending on keyValueFormat, and
 * posts it.
 */
package com.nortafen.m2m.internal.network;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PostNetworkTask extends OkNetworkTask
{

    private static final String INST_SIG_KEY = "inst_sign";
    private static final String INST_ID_KEY = "inst_id";

    /**
     * When true, the body is converted with Json.jsonToForm and sent with the FORM media type;
     * otherwise the JSON text is sent with the JSON media type.
     */
    protected boolean keyValueFormat = false;

    public PostNetworkTask() {
        super();
    }

    @Override
    public Request.Builder buildRequest(Request.Builder builder)
    {
        JSONObject post = new JSONObject();

        // Any exception in this block, including one thrown from a subclass's postBody, is only
        // logged below, so the request is still posted with whatever keys were added before the
        // failure.
        try {
            M2MSvcConfig config = M2MSvcConfig.instance();

            if (config != null) {
                // The id and signature are sent only as a pair and only when an id exists.
                // PublisherInitNetTask is kept out of the error log because its response is what
                // supplies the instance id.
                if (config.getInstanceId() != null) {
                    post.put(INST_ID_KEY, config.getInstanceId());
                    post.put(INST_SIG_KEY, config.getInstanceIdSignature());
                } else if (!(this instanceof PublisherInitNetTask)) {
                    Log.NETWORK.e("inmarket.M2M-Network", "instanceId is null");
                }
            } else {
                Log.NETWORK.e("inmarket.M2M-Network", "Config is null");
            }

            if (State.singleton().getM2mKeywords() != null) {
                post.put("keywords", new JSONObject(State.singleton().getM2mKeywords()).toString());
            }

            if (State.singleton().getServerUuid() != null) {
                post.put("server_uuid", State.singleton().getServerUuid());
            }

            if (this instanceof IBeaconNotifyWildNetTask) {
                // Each range value is sent only when positive, as a string after integer division
                // by 1000, so 12345 becomes "12".
                if (State.singleton().getRangeStartTime() > 0) {
                    post.put("range_start_time", String.valueOf(State.singleton().getRangeStartTime() / 1000));
                }
                if (State.singleton().getRangeEndTime() > 0) {
                    post.put("range_end_time", String.valueOf(State.singleton().getRangeEndTime() / 1000));
                }
                if (State.singleton().getWildRangeNum() > 0) {
                    post.put("range_num", String.valueOf(State.singleton().getWildRangeNum()));
                }
            }

            // The flag is inverted: "0" when the app is in the foreground, "1" otherwise.
            post.put("isBackground", State.singleton().isForeground(State.singleton().getContext()) ? "0" : "1");
            post.put("client_timestamp", System.currentTimeMillis() / 1000);
            post.put("m2m_rels", "403");
            post.put("m2m_build", String.valueOf(91));

            post.put("request_id", RequestID.getNextRequestId());

            JSONObject clientStatus = new JSONObject();

            clientStatus.put("bt_broken", State.singleton().isBtBroken());

            post.put("client_status", clientStatus);

            // postBody runs after every common field, so a subclass can add keys or overwrite
            // common keys of the same name.
            postBody(post);
        } catch (Exception e) {

            Log.NETWORK.e("inmarket.M2M-Network", "Error buiding post for " + this.getClass().getSimpleName());
            Log.NETWORK.e("inmarket.M2M-Network", "Error " + e.getMessage() + ":" + e.getCause());

            e.printStackTrace();
        }

        final String requestBody;
        if (keyValueFormat) {
            requestBody = Json.jsonToForm(post);
        } else {
            requestBody = post.toString();
        }
        Log.NETWORK.v("inmarket.M2M-Network", this.getClass().getSimpleName() + ":Request body: " + requestBody);
        // The media type must match the encoding chosen above, so both depend on the same
        // keyValueFormat flag.
        builder.post(RequestBody.create(keyValueFormat ? OkNetworkTask.FORM : OkNetworkTask.JSON, requestBody));
        return builder;
    }

    @Override
    public abstract JSONObject postBody(JSONObject post) throws JSONException;
}
