/*
 * Holds the display and pricing details of one medal. Every field is a string except the int
 * remainingDate, and the class is Parcelable so instances can be put into an Android Intent or
 * Bundle.
 */
package marriage.uphone.com.marriage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NobalMedalContentInfo implements Parcelable {

    public  String name ;
    public  String largeURL ;
    public  String giveMoney;
    public  String chatRoomFreeTimes;
    public  String giveIntimateGiftTimes;
    public  String purchasePrice;
    public  String renewalPrice;
    public  String duration;
    public  String showPrice;
    /**
     * Stays 0 when the no-arg constructor is used and nothing sets it.
     */
    public  int remainingDate = 0 ;

    public NobalMedalContentInfo() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: nine strings, then the int.
     * Adding, removing or reordering a field in one method without the other shifts every later
     * read.
     */
    protected NobalMedalContentInfo(Parcel in) {
        name = in.readString();
        largeURL = in.readString();
        giveMoney = in.readString();
        chatRoomFreeTimes = in.readString();
        giveIntimateGiftTimes = in.readString();
        purchasePrice = in.readString();
        renewalPrice = in.readString();
        duration = in.readString();
        showPrice = in.readString();
        remainingDate = in.readInt();
    }

    /**
     * The Android framework uses this static CREATOR to rebuild single instances and arrays from a
     * Parcel, so it must stay public static final under this name.
     */
    public static final Creator<NobalMedalContentInfo> CREATOR = new Creator<NobalMedalContentInfo>() {
        @Override
        public NobalMedalContentInfo createFromParcel(Parcel in) {
            return new NobalMedalContentInfo(in);
        }

        @Override
        public NobalMedalContentInfo[] newArray(int size) {
            return new NobalMedalContentInfo[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(largeURL);
        dest.writeString(giveMoney);
        dest.writeString(chatRoomFreeTimes);
        dest.writeString(giveIntimateGiftTimes);
        dest.writeString(purchasePrice);
        dest.writeString(renewalPrice);
        dest.writeString(duration);
        dest.writeString(showPrice);
        dest.writeInt(remainingDate);
    }

}
