package com.garvirio.user_database;

import androidx.lifecycle.LiveData;

import com.garvirio.user_database.entitities.UserInformationRoomEntity;

/**
 * Local data source for user data
 * All local user info interactions are expected to interact with functions defined in this class.
 */
public interface UserDao {
    /**
     * Implemented by UserDao_Impl, which UserDataBase_Impl creates once per database instance.
     */
    UserInformationRoomEntity getUser();

    LiveData<UserInformationRoomEntity>  observeUser();

    void insertUser(UserInformationRoomEntity userInfo);

    void deleteAllUsers();

    void clearCache();

    void clearSession();

    void updateUser(UserInformationRoomEntity userInfo);

    /**
     * The Boolean may be null, and the is_connected and is_terms_conditions_accepted columns
     * accept null.
     */
    void setConnectionStatus(String email, Boolean isConnected);

    void setTermsAccepted(String email, Boolean isTermsConditionsAccepted);
}
