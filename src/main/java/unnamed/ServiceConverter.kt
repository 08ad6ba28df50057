/*
 * Converts a list result state by state, mapping each success item through convertItem and
 * carrying loading and failure across.
 */
package unnamed

interface ServiceConverter<IN, OUT> {

    fun convertList(serv: Resource2<out List<IN>>): Resource2<List<OUT>> =
        when (serv) {
            is Resource2.Loading -> Resource2.Loading()
            is Resource2.Failure -> Resource2.Failure(serv.error)

            is Resource2.Success -> Resource2.Success(serv.data.map { convertItem(it) })
        }

    fun convertItem(serv: IN?): OUT

}
