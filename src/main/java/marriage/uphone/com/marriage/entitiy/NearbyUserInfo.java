/*
 * Holds another user's profile, nested as data, then info, then the fields, and a screen reads
 * info's plain values and its three lists through getters only. Hobbies come as NoteSelected
 * items, the same type UserInfo uses for the user's own hobbys.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * Profile of another user.
 */
public class NearbyUserInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String nickname;
            private int age;
            private int gender;
            private int height;
            private int educa;
            private String work;
            private String address;
            private double distance;
            private int credit;
            private int dating_rate;
            private int beauty;
            private int is_vip;
            /**
             * Photos are plain strings here, not PhotoList items as in the user's own album.
             */
            private List<String> photo_list;
            private List<NoteSelected> hobby_list;
            /**
             * This second hobby list is kept apart from hobby_list, and nothing here relates the
             * two. Each getter returns its list as held, so changing an item's is_select changes
             * the decoded object itself.
             */
            private List<NoteSelected> identical_hobby_list;

            public String getNickname() {
                return nickname;
            }
            public int getAge() {
                return age;
            }
            public int getGender() {
                return gender;
            }
            public int getHeight() {
                return height;
            }
            public int getEduca() {
                return educa;
            }
            public String getWork() {
                return work;
            }
            public String getAddress() {
                return address;
            }
            public double getDistance() {
                return distance;
            }
            public int getCredit() {
                return credit;
            }
            public int getDating_rate() {
                return dating_rate;
            }
            public int getBeauty() {
                return beauty;
            }
            public int getIs_vip() {
                return is_vip;
            }
            public List<String> getPhoto_list() {
                return photo_list;
            }
            public List<NoteSelected> getHobby_list() {
                return hobby_list;
            }
            public List<NoteSelected> getIdentical_hobby_list() {
                return identical_hobby_list;
            }
        }
    }
}
