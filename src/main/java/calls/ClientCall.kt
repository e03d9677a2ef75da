package calls

interface ClientCall {
    fun accept(t: Any?, u: Any?)
}
