/*
 * Turns objects into request data through Gson. toStringMap serializes a model to JSON and reads
 * it back as a map, dropping null values and turning the rest into strings. toJsonRequestBody
 * wraps an object's JSON in an OkHttp body typed application/json.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object JsonBodyHelper {
    private val GSON: Gson = GsonProvider.getGson()

    private const val JSON_MEDIA_TYPE = "application/json"

    fun toStringMap(model: Any): Map<String, String> {
        val modelJson = GSON.toJson(model)
        return GSON.fromJson<HashMap<String, Any?>>(
                modelJson,
                object : TypeToken<HashMap<String, Any?>>() {}.type
        )
                .filter { it.value != null }
                .mapValues {
                    val value = it.value
                    when {
                        // A Double with no fractional part is written as Long text, so 5.0 becomes
                        // "5" while 2.5 stays "2.5".
                        value is Double && value % 1.0 == 0.0 -> value.toLong().toString()
                        else -> value.toString()
                    }
                }
    }

    /**
     * Uses a new default Gson rather than the shared GSON instance, so GsonProvider's
     * configuration does not apply here.
     */
    fun toJsonRequestBody(body: Any): RequestBody =
            Gson().toJson(body).toRequestBody(JSON_MEDIA_TYPE.toMediaTypeOrNull())

    fun emptyStringMap(): Map<String, String> = HashMap()

}
