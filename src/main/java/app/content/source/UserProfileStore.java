package app.content.source;

import androidx.lifecycle.LiveData;

import com.garvirio.core.entities.UserInformation;

/**
 * Holds the current user's profile. setCountry(id) signs the saved user with that id in and
 * setEmail(email) signs that email out; the String getters give analytics values of the signed-in
 * user.
 */
public interface UserProfileStore {

    void startSession();

    LiveData<UserInformation> observeUser();

    void saveUser(UserInformation userInformation);

    void updateUser(UserInformation userInfo);

    UserInformation getUser();

    String getCountry();

    String getSubjectAreas();

    String getOrganisationNames();

    void setEmail(String email);

    String getYearOfStudy();

    String getAuth0Id();

    String getUserRoles();

    void setCountry(String country);

    void clearSession();

    void endSession();

}
