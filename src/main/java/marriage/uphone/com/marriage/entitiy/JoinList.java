/*
 * Reads the list of users who signed up for a dating under data.list. Each user comes with an id,
 * name, photo, age, gender, VIP flag, credit and rate. The class does not extend BaseEntity, so it
 * exposes no status or msg.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * Users who signed up for a dating.
 */
public class JoinList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * An int user id, the only field that distinguishes two entries with the same
             * nickname.
             */
            private int user_id;
            private String nickname;
            private String head_photo;
            private int gender;
            private int age;
            private int is_vip;
            private int credit;
            /**
             * Named dating_rate here, while DatingInfo and HomePage name the inviter's figure
             * inviter_dating_rate.
             */
            private int dating_rate;

            public int getUser_id() {
                return user_id;
            }
            public String getNickname() {
                return nickname;
            }
            public String getHead_photo() {
                return head_photo;
            }
            public int getGender() {
                return gender;
            }
            public int getAge() {
                return age;
            }
            public int getIs_vip() {
                return is_vip;
            }
            public int getCredit() {
                return credit;
            }
            public int getDating_rate() {
                return dating_rate;
            }
        }
    }
}
