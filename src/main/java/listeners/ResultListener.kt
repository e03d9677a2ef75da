package listeners

interface ResultListener {
    fun onSuccess(t: Any?)
}
