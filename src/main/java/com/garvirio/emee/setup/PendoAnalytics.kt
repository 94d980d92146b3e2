/*
 * Feeds visitor metadata from the session repository into the Pendo SDK. initPendo starts the SDK:
 * it gathers the session's country, roles, organisation names, subject areas and year of study
 * into one map, sets the visitor id when it is known, and decodes the SDK key from AppConfig. The
 * update functions then each send one changed field by calling switchVisitor with the same auth0
 * id, and updateVisitorMetadata routes a map of changes to them by key. resetVisitor clears the
 * visitor. The object keeps no fields, so all visitor state comes from SessionRepositoryHolder.
 */
package com.garvirio.emee.setup

import android.app.Application
import android.util.Base64
import android.util.Log
import app.content.source.SessionRepositoryHolder
import app.util.log.Logger
import com.garvirio.emee.util.utilities.AppConfig
import java.nio.charset.Charset
import java.util.HashMap
import sdk.pendo.io.Pendo

object PendoAnalytics {

    /**
     * This function is used to initialize pendo session and send data.
     *
     * @param application the application
     */
    fun initPendo(application: Application) {
        // Initialize pendo
        var metadata = HashMap<String, Any>()
        // If auth0Id is null, visitorId is never assigned on initParams and keeps its default.
        val visitorId = SessionRepositoryHolder.getSessionRepository().auth0Id
        // Each field is added only when it is non-null, so the map holds no null values and absent
        // fields are simply missing. The getter is read twice per field, and the !! relies on both
        // reads returning the same value.
        if (SessionRepositoryHolder.getSessionRepository().country != null)
            metadata.put("visitor_country",  SessionRepositoryHolder.getSessionRepository().country!!)
        if (SessionRepositoryHolder.getSessionRepository().userRoles != null)
            metadata.put("user_roles",  SessionRepositoryHolder.getSessionRepository().userRoles!!)
        if (SessionRepositoryHolder.getSessionRepository().organisationNames != null)
            metadata.put("organisation_names",  SessionRepositoryHolder.getSessionRepository().organisationNames!!)
        if (SessionRepositoryHolder.getSessionRepository().subjectAreas != null)
            metadata.put("subject_areas",  SessionRepositoryHolder.getSessionRepository().subjectAreas!!)
        if (SessionRepositoryHolder.getSessionRepository().yearOfStudy != null)
            metadata.put("year_of_study",  SessionRepositoryHolder.getSessionRepository().yearOfStudy!!)

        val initParams = Pendo.PendoInitParams()
        if (visitorId != null) {
            initParams.visitorId = visitorId
        }
        // The map is sent even when it is empty, which happens when every session field is null.
        initParams.visitorData = metadata
        initParams.callbackInterface = PendoCallback()

        // The key is decoded from Base64 into UTF-8 text before it is passed to the SDK.
        // Base64.decode throws IllegalArgumentException on malformed input, and that exception
        // would leave initPendo.
        Pendo.initSDK(application, String(Base64.decode(AppConfig.getAuthToken(), Base64.DEFAULT), Charset.forName("UTF-8")), initParams)
    }

    fun updateVisitorCountry(country: String) {
        var countryNew = country
        // Strips a leading "{country=" and then a trailing "}". For example, "{country=DE}" has
        // length 12, which is over 9, so the prefix goes and gives "DE}", and then the brace goes,
        // giving "DE". A trailing "}" is removed even when there is no prefix.
        if (countryNew.length > 9) {
            val firstSS = countryNew.substring(0, 9)
            if (firstSS == "{country=") {
                countryNew = countryNew.substring(9, countryNew.length)
            }
        }
        if (countryNew.isNotEmpty() && countryNew[countryNew.length - 1] == '}') {
            countryNew = countryNew.substring(0, countryNew.length - 1)
        }
        Log.e("test_pendo", "country: $countryNew")
        val switchVisitorMetaData = HashMap<String, Any>()
        switchVisitorMetaData.put("visitor_country", countryNew)
        
        //Auth0
        Logger.debug("auth0 id ", SessionRepositoryHolder.getSessionRepository().auth0Id)
        // Re-sends the same auth0 id with only the changed country, so the other metadata is not
        // part of this call. Both the account id and the last argument are null.
        Pendo.switchVisitor(SessionRepositoryHolder.getSessionRepository().auth0Id,
                null /*Account id*/,
                switchVisitorMetaData,
                null)
    }

    fun updateOrganisation(organisation_names: String) {
        val switchVisitorMetaData = HashMap<String, Any>()
        // The organisation names are sent exactly as given, with no trimming.
        switchVisitorMetaData.put("organisation_names",  organisation_names)
        Logger.debug("auth0 id ", SessionRepositoryHolder.getSessionRepository().auth0Id)
        Pendo.switchVisitor(SessionRepositoryHolder.getSessionRepository().auth0Id,
                null /*Account id*/,
                switchVisitorMetaData,
                null)

    }
    fun updateYearOfStudy(year_of_study: String) {
        val switchVisitorMetaData = HashMap<String, Any>()
        // The year of study is sent unchanged, as a string.
        switchVisitorMetaData.put("year_of_study",  year_of_study)
        Logger.debug("auth0 id ", SessionRepositoryHolder.getSessionRepository().auth0Id)
        Pendo.switchVisitor(SessionRepositoryHolder.getSessionRepository().auth0Id,
                null /*Account id*/,
                switchVisitorMetaData,
                null)

    }
    fun updateSubjectAreas(subject_areas: String) {
        var changedSubjectArea = subject_areas;
        // Removes at most one leading '[' and one trailing ']', keeping inner brackets. "[Nursing,
        // Care]" becomes "Nursing, Care", and "[]" becomes "" because the first step leaves "]",
        // which the second step then drops.
        if (changedSubjectArea.isNotEmpty() && changedSubjectArea[0] ==  '[') {
            changedSubjectArea = changedSubjectArea.substring(1)
        }
        if(changedSubjectArea.isNotEmpty() && changedSubjectArea[changedSubjectArea.length-1] ==  ']' ) {
            changedSubjectArea = changedSubjectArea.substring(0, changedSubjectArea.length-1)
        }
        val switchVisitorMetaData = HashMap<String, Any>()
        switchVisitorMetaData.put("subject_areas",  changedSubjectArea)
        Logger.debug("auth0 id ", SessionRepositoryHolder.getSessionRepository().auth0Id)
        Pendo.switchVisitor(SessionRepositoryHolder.getSessionRepository().auth0Id,
                null /*Account id*/,
                switchVisitorMetaData,
                null)

    }

    fun updateUserRoles(role: String) {
        val switchVisitorMetaData = HashMap<String, Any>()
        // The role string is passed through without the bracket stripping applied to subject
        // areas.
        switchVisitorMetaData.put("user_roles",  role)
        Logger.debug("auth0 id ", SessionRepositoryHolder.getSessionRepository().auth0Id)
        Pendo.switchVisitor(SessionRepositoryHolder.getSessionRepository().auth0Id,
                null /*Account id*/,
                switchVisitorMetaData,
                null)

    }

    fun updateVisitorMetadata(metadataMapPendo: Map<String, String>) {
        // Entries are routed by key, and unknown keys are ignored. Each known key triggers its own
        // switchVisitor call, so a map with three known keys makes three calls, in the map's
        // iteration order.
        for ((key, value) in metadataMapPendo) {
            when(key) {
                "visitor_country" -> {
                    if (metadataMapPendo.get(key) != null) {
                        updateVisitorCountry((metadataMapPendo.get(key)) as String)
                    }
                }
                "organisation_names" -> {
                    if (metadataMapPendo.get(key) != null) {
                        updateOrganisation((metadataMapPendo.get(key)) as String)
                    }
                }
                "year_of_study" -> {
                    if (metadataMapPendo.get(key) != null) {
                        updateYearOfStudy((metadataMapPendo.get(key)) as String)
                    }
                }
                "subject_areas" -> {
                    if (metadataMapPendo.get(key) != null) {
                        updateSubjectAreas((metadataMapPendo.get(key)) as String)
                    }
                }
                "user_roles" -> {
                    if (metadataMapPendo.get(key) != null) {
                        updateUserRoles((metadataMapPendo.get(key)) as String)
                    }
                }
            }
        }
    }

    fun resetVisitor() {
        // Logs the current id before clearing the visitor; the session repository itself is left
        // unchanged.
        Logger.debug("auth0 id ", SessionRepositoryHolder.getSessionRepository().auth0Id)
        Pendo.clearVisitor()
    }
}
