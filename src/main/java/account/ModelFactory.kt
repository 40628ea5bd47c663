package account

class ModelFactory {
    /**
     * Returns a new instance on every call. Nothing is cached.
     */
    fun create(): AccountViewModel {
        return AccountViewModel()
    }
}
