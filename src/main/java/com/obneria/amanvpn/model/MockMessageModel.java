/*
 * Immutable value object that carries the mock settings between components as a Parcelable.
 * writeToParcel writes the four fields in a fixed order, and CREATOR reads them back in that same
 * order to rebuild an equal object.
 */
package com.obneria.amanvpn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.huolala.mockgps.model.PoiInfoModel;

/**
 * What GpsService mocks: the place, the mode (0 a fixed point, 1 a route, 2 a route from a file),
 * the coordinate system of the point ("gcj02" or "bd09") and the speed in km/h.
 */
public class MockMessageModel implements Parcelable {
    private final PoiInfoModel locationModel;
    private final int naviType;
    private final String pointType;
    private final int speed;

    public MockMessageModel(PoiInfoModel locationModel, int naviType, String pointType, int speed) {
        this.locationModel = locationModel;
        this.naviType = naviType;
        this.pointType = pointType;
        this.speed = speed;
    }

    public PoiInfoModel getLocationModel() {
        return locationModel;
    }

    public int getNaviType() {
        return naviType;
    }

    public String getPointType() {
        return pointType;
    }

    public int getSpeed() {
        return speed;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in createFromParcel must match this write order: place, mode, point type,
        // speed.
        dest.writeParcelable(locationModel, flags);
        dest.writeInt(naviType);
        dest.writeString(pointType);
        dest.writeInt(speed);
    }

    public static final Creator<MockMessageModel> CREATOR = new Creator<MockMessageModel>() {
        @Override
        public MockMessageModel createFromParcel(Parcel in) {
            // Java evaluates the arguments from left to right, so the four reads happen in write
            // order; PoiInfoModel's class loader lets readParcelable create that class.
            return new MockMessageModel(in.readParcelable(PoiInfoModel.class.getClassLoader()),
                    in.readInt(), in.readString(), in.readInt());
        }

        @Override
        public MockMessageModel[] newArray(int size) {
            return new MockMessageModel[size];
        }
    };
}
