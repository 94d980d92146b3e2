package app.content.source

object SessionRepositoryHolder {
    /**
     * Built once on first access; Kotlin's lazy is synchronized by default.
     */
    private val sessionRepositoryLazy = lazy(SessionRepositoryFactory)

    fun getSessionRepository(): UserProfileStore {
        return sessionRepositoryLazy.value
    }
}
