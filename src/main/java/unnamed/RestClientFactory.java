package unnamed;

import android.content.Context;

import retrofit.RestAdapter;
import retrofit.client.UrlConnectionClient;
import retrofit.converter.GsonConverter;

/**
 * Builds the Retrofit 1 clients of the legacy API (ApiService, InboxDollarsApi) on the same API
 * base URL as the Retrofit 2 clients (AppConfig). One adapter is shared.
 */
public class RestClientFactory {

    private static RestAdapter restAdapter;

    private static synchronized RestAdapter getRestAdapter() {
        if (restAdapter == null) {
            String endpoint = AppConfig.getInstance().requireApiEndpointValue();
            if (endpoint.endsWith("/")) {
                endpoint = endpoint.substring(0, endpoint.length() - 1);
            }
            restAdapter = new RestAdapter.Builder()
                    .setEndpoint(endpoint)
                    .setClient(new UrlConnectionClient())
                    .setConverter(new GsonConverter(GsonProvider.getGson()))
                    .build();
        }
        return restAdapter;
    }

    public static ApiService getVerificationService(Context context) {
        return getRestAdapter().create(ApiService.class);
    }

    public static InboxDollarsApi getSplitTestService(Context context) {
        return getRestAdapter().create(InboxDollarsApi.class);
    }
}
