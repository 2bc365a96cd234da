/*
 * Holds the user's profile for editing: data has the plain profile values, the place as three name
 * and code pairs, and the hobbies as NoteSelected items.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * The user's editable profile.
 */
public class UserInfo extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private int gender;
        /**
         * gender_edit is an int kept apart from gender; this class reads both and draws no link
         * between them.
         */
        private int gender_edit;
        /**
         * birthday is text, not a date type, so it must be parsed before it is used as a date.
         */
        private String birthday;
        private int height;
        private int educa;
        private String work;
        private String province;
        /**
         * Each place level comes as a name and an int code: province with prov_code, city with
         * city_code and district with district_code.
         */
        private int prov_code;
        private String city;
        private int city_code;
        private String district;
        private int district_code;
        private List<NoteSelected> hobbys;

        public String getNickname() {
            return nickname;
        }
        public int getGender() {
            return gender;
        }
        public int getGender_edit() {
            return gender_edit;
        }
        public String getBirthday() {
            return birthday;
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
        public String getProvince() {
            return province;
        }
        public int getProv_code() {
            return prov_code;
        }
        public String getCity() {
            return city;
        }
        public int getCity_code() {
            return city_code;
        }
        public String getDistrict() {
            return district;
        }
        public int getDistrict_code() {
            return district_code;
        }
        public List<NoteSelected> getHobbys() {
            return hobbys;
        }
    }
}
