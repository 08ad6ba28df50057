/*
 * Retrofit adapter factory that accepts a return type whose first type argument is a parameterized
 * Resource2. It passes that Resource2's own first type argument to ResponseCallAdapter, so
 * Call<Resource2<User>> yields body type User.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResourceCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        // A non-generic return type fails this cast with ClassCastException.
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(callType?.let { getRawType(it) } == Resource2::class.java) { "type must be a resource" }
        require(callType is ParameterizedType) { "resource must be parameterized" }
        val bodyType = getParameterUpperBound(0, callType)
        return ResponseCallAdapter<Any>(bodyType)
    }
}
