package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanletix.android.inboxdollars.models.ChecklistItemsWrapper;
import com.lanletix.android.inboxdollars.models.SplitTest;
import com.lanletix.android.inboxdollars.models.serializers.ChecklistItemsWrapperSerializer;
import com.lanletix.android.inboxdollars.models.serializers.LocalDateDeserializer;
import com.lanletix.android.inboxdollars.models.serializers.SplitTestDeserializer;
import com.lanletix.android.inboxdollars.networking.teltelin.ActivityListDeserializer;
import com.teltelin.mypointsmobile.pojo.OnboardingActivitiesList;

import java.time.LocalDate;

/**
 * Singleton class responsible for configuring and providing {@link Gson} instance used for
 * serialization and deserialization across the app
 */
public class GsonProvider {
    /**
     * Set lazily by getGson(). It is public and can be reassigned from outside.
     */
    public static Gson gson;

    /**
     * Configures and provides {@link Gson} instance lazily to be used across the
     * app.
     * @return a {@link Gson} instance with field naming policy set to lower case with dashes,
     * and custom deserializers registered
     */
    public static Gson getGson(){
        // This null check is not synchronized, so concurrent first calls may each build their own
        // instance with this configuration.
        if(gson == null){

            // Field "firstName" maps to JSON key "first-name". The date pattern applies to
            // java.util.Date and has no zone. LocalDate uses its own adapter. serializeNulls
            // writes null fields as JSON null instead of omitting them.
            gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    .registerTypeAdapter(SplitTest.class, new SplitTestDeserializer())
                    .registerTypeAdapter(ChecklistItemsWrapper.class, new ChecklistItemsWrapperSerializer())
                    .registerTypeAdapter(LocalDate.class, new LocalDateDeserializer())
                    .registerTypeAdapter(OnboardingActivitiesList.class, new ActivityListDeserializer())
                    .serializeNulls()
                    .create();
        }

        return gson;
    }
}
