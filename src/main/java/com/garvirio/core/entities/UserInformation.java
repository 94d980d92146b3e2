/*
 * Holds a user's profile and consent data as a Serializable bean, filled through setters, two
 * constructors and populateUserInformation. Several Boolean getters turn null into false. The
 * creation date is copied on the way in and on the way out, so outside Date objects never share
 * state with the stored one. Two separate fields carry the marketing choice, each with its own
 * accessors.
 */
package com.garvirio.core.entities;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class UserInformation implements Serializable {
  private Boolean  isTermsConditionsAccepted;
  private Boolean  isDataCaptureAnswered;
  /**
   * Starts as an empty string rather than null for the no-arg constructor; setEmail or a
   * constructor can still put null here.
   */
  private String email = "";
  private String id;
  private String familyName;
  private String nickname;
  private String name;
  private String pictureUrl;
  private String userName;
  private List<String> yearOfStudy;
  private Date createdAt;
  private Boolean isConnected;
  private String givenName;
  private String optInAskMeLaterDate;
  /**
   * marketing_opt_in and marketingOptIn are independent. setMarketing_opt_in writes the first,
   * which marketingOptIn() reads; setMarketingOptIn writes the second, which getMarketingOptIn()
   * reads.
   */
  private boolean marketing_opt_in;
  private List<String> organisationNames;
  private List<String>  userRoles;
  private String subjectAreas;
  private boolean marketingOptIn;
  private  Boolean emailVerified;
  private  Address address;

  public UserInformation() {
  }

  public String getId() {
    return id;
  }
  public void setId(String id) {
    this.id = id;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public Boolean getEmailVerified() {
    return emailVerified;
  }

  public void setEmailVerified(Boolean emailVerified) {
    this.emailVerified = emailVerified;
  }

  public Boolean getConnected() {
    // An unset or null flag reads as false, so callers never unbox a null from here.
    return (isConnected == null) ? false : isConnected ;
  }
  public void setConnected(Boolean connected) {
    isConnected = connected;
  }
  public String getGivenName() {
    return givenName;
  }
  public void setGivenName(String givenName) {
    this.givenName = givenName;
  }
  public Date getCreatedAt() {
    // Returns a copy so callers can't change the stored date. When no date is stored it returns a
    // new Date set to the current time, so repeated calls then give different values.
    return  (createdAt != null) ? new Date(createdAt.getTime()) : new Date();
  }
  public void setCreatedAt(Date createdAt) {
    // Copying the incoming Date keeps later changes by the caller from reaching this object; null
    // clears the stored date.
    if (createdAt != null) {
      this.createdAt = new Date(createdAt.getTime());
    } else {
      this.createdAt = null;
    }
  }

  public UserInformation(String id,String email ,Boolean emailVerified,Boolean isConnected,Boolean isTermsConditionsAccepted,String givenName, Date createdAt) {
    this.id = id;
    this.email = email;
    this.emailVerified = emailVerified;
    this.isConnected = isConnected;
    this.isTermsConditionsAccepted = isTermsConditionsAccepted;
    this.givenName = givenName;
    this.createdAt =  (createdAt != null) ? new Date(createdAt.getTime()) : null;
  }
  public UserInformation(String id,String email ,Boolean emailVerified,Boolean isConnected,Boolean isTermsConditionsAccepted,String givenName, Date createdAt, Boolean marketingOptIn) {
    this.id = id;
    this.email = email;
    this.emailVerified = emailVerified;
    this.isConnected = isConnected;
    this.isTermsConditionsAccepted = isTermsConditionsAccepted;
    this.givenName = givenName;
    this.createdAt =  (createdAt != null) ? new Date(createdAt.getTime()) : null;
    // Unboxing a null marketingOptIn here throws NullPointerException; this constructor and
    // setMarketing_opt_in are the only writers of this field.
    this.marketing_opt_in = marketingOptIn;
  }
  public Address getAddress() {
    return address;
  }
  public void setAddress(Address address) {
    this.address = address;
  }
  public String getFamilyName() {
    return familyName;
  }
  public void setFamilyName(String familyName) {
    this.familyName = familyName;
  }
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }
  public String getNickname() {
    return nickname;
  }
  public void setNickname(String nickname) {
    this.nickname = nickname;
  }
  public String getPictureUrl() {
    return pictureUrl;
  }
  public void setPictureUrl(String pictureUrl) {
    this.pictureUrl = pictureUrl;
  }
  public void setUserName(String userName) {
    this.userName = userName;
  }
  public String getUserName() {
    return userName;
  }
  public List<String> getYearOfStudy() {
    return yearOfStudy;
  }
  public void setYearOfStudy(List<String> yearOfStudy) {
    // The caller's list is kept by reference, so later changes to it show through getYearOfStudy.
    this.yearOfStudy = yearOfStudy;
  }

  public Boolean isDataCaptureAnswered() {
    return  (isDataCaptureAnswered == null) ? false : isDataCaptureAnswered ;
  }
  public void setDataCaptureAnswered(Boolean dataCaptureAnswered) {
    isDataCaptureAnswered = dataCaptureAnswered;
  }

  public Boolean isTermsConditionsAccepted() {
    return  (isTermsConditionsAccepted == null) ? false : isTermsConditionsAccepted ;
  }
  public void setTermsConditionsAccepted(Boolean termsConditionsAccepted) {
    isTermsConditionsAccepted = termsConditionsAccepted;
  }

  public String getOptInAskMeLaterDate() {
    return optInAskMeLaterDate;
  }

  public void setOptInAskMeLaterDate(String optInAskMeLaterDate) {
    this.optInAskMeLaterDate = optInAskMeLaterDate;
  }
  public boolean marketingOptIn() {
    return marketing_opt_in ;
  }

  public boolean getMarketingOptIn() {
    return marketingOptIn;
  }
  public void setMarketingOptIn(boolean marketingOptIn) {
    this.marketingOptIn = marketingOptIn;
  }

  public void setMarketing_opt_in(boolean marketing_opt_in) {
    this.marketing_opt_in = marketing_opt_in;
  }

  public List<String> getOrganisationNames() {
    return organisationNames;
  }

  public void setOrganisationNames(List<String> organisationNames) {
    this.organisationNames = organisationNames;
  }

  public List<String> getUserRoles() {
    return userRoles;
  }

  public void setUserRoles(List<String> userRoles) {
    this.userRoles = userRoles;
  }

  public String getSubjectAreas() {
    return subjectAreas;
  }

  public void setSubjectAreas(String subjectAreas) {
    this.subjectAreas = subjectAreas;
  }

  /**
   * Overwrites the seven profile fields at once, null values included. The firstName argument is
   * stored as familyName and read back by getFamilyName, and givenName is left unchanged.
   */
  public void populateUserInformation(
          String userName,
          Boolean isDataCaptureAnswered,
          String name,
          String nickName,
          String userImageURI,
          String firstName,
          List<String> yearOfStudy){
    this.userName = userName;
    this.isDataCaptureAnswered = isDataCaptureAnswered;
    this.name = name;
    this.nickname = nickName;
    this.pictureUrl = userImageURI;
    this.familyName = firstName;
    this.yearOfStudy = yearOfStudy;

  }
}
