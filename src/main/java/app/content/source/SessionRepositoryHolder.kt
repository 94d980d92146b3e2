package app.content.source

object SessionRepositoryHolder {
    /**
     * Built once on first access; Kotlin's lazy is synchronized by default.
     */
    private val sessionRepositoryLazy = lazy(SessionRepositoryFactory)

    /** The same instance, for Kotlin callers that read it as a property. */
    val sessionRepository: UserProfileStore
        @JvmName("sessionRepository") get() = sessionRepositoryLazy.value

    @JvmStatic
    fun getSessionRepository(): UserProfileStore {
        return sessionRepositoryLazy.value
    }
}
