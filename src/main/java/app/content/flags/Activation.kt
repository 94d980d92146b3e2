package app.content.flags

import app.content.source.UserProfileStore
import app.content.source.UserSessionRepositoryImpl

fun isAnonymousZero(value: Int?): Boolean {
    return isAnonymousZeroFor(value)
}

// True when no user is signed in and the given activation value is 0.
fun isAnonymousZeroFor(value: Int?, userRepository: UserProfileStore = UserSessionRepositoryImpl()): Boolean {
    // A null value is not 0, so a missing record yields false.
    return userRepository.getUser() == null && value == 0
}
