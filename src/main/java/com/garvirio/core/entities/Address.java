package com.garvirio.core.entities;

import java.io.Serializable;

/**
 * The user's address; only the country is kept.
 */
public class Address implements Serializable {
  private String country;

  /** For Jackson, which builds the address from the sign-in profile's metadata. */
  public Address() {
  }

  public Address(String country) {
    this.country = country;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }
}
