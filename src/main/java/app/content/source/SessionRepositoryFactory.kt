/*
 * Function object that returns a new UserSessionRepositoryImpl on each call.
 */
package app.content.source

object SessionRepositoryFactory : () -> UserProfileStore {
    override fun invoke(): UserProfileStore {
        return UserSessionRepositoryImpl()
    }
}
