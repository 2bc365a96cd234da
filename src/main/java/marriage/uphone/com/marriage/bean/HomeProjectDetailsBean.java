/*
 * Paged response of user detail cards. Each Details entry can move between components either as
 * Serializable or as an Android Parcelable. writeToParcel flattens all thirteen fields into one
 * sequence, and CREATOR rebuilds an entry through the protected Parcel constructor, which must
 * read the same types in the same order.
 */
package marriage.uphone.com.marriage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class HomeProjectDetailsBean extends BaseBean implements Serializable {

    public int currentPage;
    public int totalPage;
    public int totalRow;
    public List<Details> dataCollection;

    /**
     * Static nested class, so instances need no outer bean and the class may declare the static
     * CREATOR field.
     */
    public static class Details implements Serializable , Parcelable{
        public int userId;
        public String nickName;
        public int answerRate;
        public String grade;
        public String gradeIcon;
        public int status;
        public String labelName;
        public String labelIconUrl;
        public String cover;
        public int isUp;
        public String isSuperVip;
        public int price;
        public int isHaveVideo;

        /**
         * Empty constructor for building or deserializing entries one field at a time.
         */
        public Details() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is userId, nickName, answerRate, grade, gradeIcon, status, cover,
            // isHaveVideo, isUp, price, isSuperVip, labelName, labelIconUrl. It differs from declaration order,
            // and the Parcel constructor must read in this exact sequence.
            dest.writeInt(this.userId);
            dest.writeString(this.nickName);
            dest.writeInt(this.answerRate);
            dest.writeString(this.grade);
            dest.writeString(this.gradeIcon);
            dest.writeInt(this.status);
            dest.writeString(this.cover);
            dest.writeInt(this.isHaveVideo);
            dest.writeInt(this.isUp);
            dest.writeInt(this.price);
            dest.writeString(this.isSuperVip);
            dest.writeString(this.labelName);
            dest.writeString(this.labelIconUrl);
        }

        /**
         * Each read consumes the next slot of the parcel, so a new field must be added at the same
         * position here and in writeToParcel. Swapping the isUp and price reads, for example,
         * would put the price into isUp and the flag into price.
         */
        protected Details(Parcel in) {
            this.userId = in.readInt();
            this.nickName = in.readString();
            this.answerRate = in.readInt();
            this.grade = in.readString();
            this.gradeIcon = in.readString();
            this.status = in.readInt();
            this.cover=in.readString();
            this.isHaveVideo=in.readInt();
            this.isUp=in.readInt();
            this.price=in.readInt();
            // isSuperVip is a String, so it is read with readString; reading it as an int would
            // shift every later field.
            this.isSuperVip=in.readString();
            this.labelName=in.readString();
            this.labelIconUrl=in.readString();
        }

        public static final Creator<Details> CREATOR = new Creator<Details>() {
            @Override
            public Details createFromParcel(Parcel source) {
                return new Details(source);
            }

            @Override
            public Details[] newArray(int size) {
                return new Details[size];
            }
        };
    }
}
