/* Stand-in for the camera SDK: what a login hands to the player (the camera and its type). */
package com.ralnoto.sdk.media;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginHandle implements Parcelable {

	private final int nDevID, nCamType;

	public LoginHandle(int nDevID, int nCamType) {
		this.nDevID = nDevID;
		this.nCamType = nCamType;
	}

	public int getnDevID() {
		return nDevID;
	}

	public int getCamType() {
		return nCamType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(nDevID);
		dest.writeInt(nCamType);
	}

	public static final Creator<LoginHandle> CREATOR = new Creator<LoginHandle>() {
		@Override
		public LoginHandle createFromParcel(Parcel in) {
			return new LoginHandle(in.readInt(), in.readInt());
		}

		@Override
		public LoginHandle[] newArray(int size) {
			return new LoginHandle[size];
		}
	};
}
