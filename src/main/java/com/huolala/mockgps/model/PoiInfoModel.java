/*
 * Wraps one LatLng so it can travel in an Intent or Bundle as a Parcelable. writeToParcel nests
 * the point, and CREATOR reads it back, so the two must stay in step.
 */
package com.huolala.mockgps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obneria.amanvpn.bean.LatLng;

/**
 * A place to mock: its point.
 */
public class PoiInfoModel implements Parcelable {
    private final LatLng latLng;

    public PoiInfoModel(LatLng latLng) {
        this.latLng = latLng;
    }

    /**
     * The point.
     */
    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(latLng, flags);
    }

    public static final Creator<PoiInfoModel> CREATOR = new Creator<PoiInfoModel>() {
        @Override
        public PoiInfoModel createFromParcel(Parcel in) {
            // LatLng's class loader lets the nested point's own CREATOR be found; a null point
            // written above reads back as null.
            return new PoiInfoModel(in.readParcelable(LatLng.class.getClassLoader()));
        }

        @Override
        public PoiInfoModel[] newArray(int size) {
            return new PoiInfoModel[size];
        }
    };
}
