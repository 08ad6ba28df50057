package unnamed

interface ServiceConverter<IN, OUT> {

    /**
     * Loading and Error carry no items; only Success data is mapped, keeping order.
     */
    fun convertList(serv: Resource<out List<IN>>): Resource<List<OUT>> =
        when (serv) {
            is Resource.Loading -> Resource.Loading()
            is Resource.Error -> Resource.Error(serv.error)

            is Resource.Success -> Resource.Success(serv.data.map { convertItem(it) })
        }

    fun convertItem(serv: IN?): OUT

}
