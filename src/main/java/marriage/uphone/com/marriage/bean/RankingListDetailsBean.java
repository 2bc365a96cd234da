/*
 * Holds one page of a ranking: the entries grouped as a list of lists, the current user's own
 * standing in selfRanking, and page counters. RankingDetails implements Parcelable;
 * PersonalRanking declares no such interface.
 */
package marriage.uphone.com.marriage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class RankingListDetailsBean extends BaseBean {

    /**
     * A nested list, so readers index twice; for example, dataCollection.get(0).get(2) is the
     * third entry of the first group.
     */
    public List<List<RankingDetails>> dataCollection;

    public PersonalRanking selfRanking;

    /**
     * Static, so the CREATOR can build instances without a RankingListDetailsBean.
     */
    public static class RankingDetails implements Parcelable {

        public int userId;

        public String nickName;

        public String portrait;

        public int ranking;

        public int status;

        public String grade;

        public String gradeIcon;

        public String gradeHeadUrl;

        public String userType;

        public String isStealth;//是否隐身 1是隐身，2否

        public int isVip;



        public RankingDetails() {

        }

        /**
         * Reads the eleven fields in the same order writeToParcel writes them: an int, two
         * strings, two ints, five strings and an int. Any change must be made in both methods at
         * once.
         */
        protected RankingDetails(Parcel in) {
            userId = in.readInt();
            nickName = in.readString();
            portrait = in.readString();
            ranking = in.readInt();
            status = in.readInt();
            grade = in.readString();
            gradeIcon = in.readString();
            gradeHeadUrl = in.readString();
            userType = in.readString();
            isStealth = in.readString();
            isVip = in.readInt();
        }

        public static final Creator<RankingDetails> CREATOR = new Creator<RankingDetails>() {
            @Override
            public RankingDetails createFromParcel(Parcel in) {
                return new RankingDetails(in);
            }

            @Override
            public RankingDetails[] newArray(int size) {
                return new RankingDetails[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userId);
            dest.writeString(nickName);
            dest.writeString(portrait);
            dest.writeInt(ranking);
            dest.writeInt(status);
            dest.writeString(grade);
            dest.writeString(gradeIcon);
            dest.writeString(gradeHeadUrl);
            dest.writeString(userType);
            dest.writeString(isStealth);
            dest.writeInt(isVip);
        }
    }

    /**
     * Non-static and not Parcelable, so it cannot be written to a Parcel, and outside code needs
     * an outer instance to construct it.
     */
    public class PersonalRanking {

        public String portrait;

        public String grade;

        public String gradeIcon;

        public String gradeHeadUrl;

        public int ranking;

        public String nickName;


        public String userType;

        public int moneyGap;

        public int userId;

        public String isStealth; //是否隐身 1是隐身，2否

        public int status;

    }


    /**
     * Paging counters; each reads 0 when absent.
     */
    public int currentPage;

    public int totalPage;

    public int totalRow;
}
