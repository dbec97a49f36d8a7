/*
 * Carries one player's details, an image id plus eight strings, set once through the constructor
 * and read back through getters. No setters exist, so values change only through subclasses, which
 * can reach the protected fields. It implements Serializable, and every field is an int or String,
 * so instances can go through Java serialization.
 */
package com.pelvetra.azkals.models;

import java.io.Serializable;

public class InfoTileItem implements Serializable {

    protected int mImageId;
    protected String mName;
    protected String mFullName;
    protected String mBirthDate;
    protected String mBirthPlace;
    protected String mHeight;
    protected String mPosition;
    protected String mJersey;
    protected String mProfile;

    /**
     * Stores each argument as given, with no null, empty or format checks, so height, birth date
     * and jersey stay free text.
     */
    public InfoTileItem(int imageId, String name, String fullName, String birthDate,
			String birthPlace, String height, String position, String jersey,
			String profile) {
		super();
		this.mImageId = imageId;
		this.mName = name;
		this.mFullName = fullName;
		this.mBirthDate = birthDate;
		this.mBirthPlace = birthPlace;
		this.mHeight = height;
		this.mPosition = position;
		this.mJersey = jersey;
		this.mProfile = profile;
	}

	public int getImageId() {
    	return mImageId;
    }

	public String getName() {
        return mName;
    }

	public String getFullName() {
        return mFullName;
    }
	
    public String getBirthDate() {
        return mBirthDate;
    }

    public String getBirthPlace() {
        return mBirthPlace;
    }

    public String getHeight() {
        return mHeight;
    }

    public String getPosition() {
        return mPosition;
    }

    public String getJersey() {
        return mJersey;
    }

    public String getProfile() {
        return mProfile;
    }

}
