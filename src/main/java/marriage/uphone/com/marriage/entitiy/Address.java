/*
 * Models the province, city and district tree of the region data. Each level holds its name, an
 * int code and, except districts, the list of the next level down. At every level, equality,
 * hashCode and toString use only the name. A bare object built from a name can therefore find the
 * matching loaded entry, whatever its code or children.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * A province of assets/region.json with its cities and districts. Each level compares equal by
 * name, so the picker can find the user's region with indexOf, and shows its name.
 */
public class Address {
    private String province;
    private int prov_code;
    private List<CityListBean> city_list;

    /**
     * Only the name is set here, so city_list stays null and prov_code stays 0. Such an object
     * works as a lookup key, not as a full record.
     */
    public Address(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }
    public int getProv_code() {
        return prov_code;
    }
    /**
     * Returns null for objects made through the constructor rather than loaded with their cities.
     */
    public List<CityListBean> getCity_list() {
        return city_list;
    }

    @Override
    public boolean equals(Object o) {
        // String.valueOf turns a null name into "null". So two null names compare equal, and a
        // null name also equals an entry literally named "null". Codes and child lists are
        // ignored.
        return o instanceof Address && String.valueOf(province).equals(((Address) o).province);
    }

    @Override
    public int hashCode() {
        // Uses the same String.valueOf form as equals, so equal objects always get equal hashes,
        // even when the name is null.
        return String.valueOf(province).hashCode();
    }

    @Override
    public String toString() {
        return province;
    }

    /**
     * A city of a province, keyed by its name in the same way as Address.
     */
    public static class CityListBean {
        private String city;
        private int city_code;
        private List<DistrictListBean> district_list;

        public CityListBean(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }
        public int getCity_code() {
            return city_code;
        }
        public List<DistrictListBean> getDistrict_list() {
            return district_list;
        }

        @Override
        public boolean equals(Object o) {
            // This compares city names only, so two cities with the same name in different
            // provinces count as equal.
            return o instanceof CityListBean && String.valueOf(city).equals(((CityListBean) o).city);
        }

        @Override
        public int hashCode() {
            return String.valueOf(city).hashCode();
        }

        @Override
        public String toString() {
            return city;
        }

        /**
         * A leaf of the tree: a district name and code, with no further list.
         */
        public static class DistrictListBean {
            private String district;
            private int district_code;

            public DistrictListBean(String district) {
                this.district = district;
            }

            public String getDistrict() {
                return district;
            }
            public int getDistrict_code() {
                return district_code;
            }

            @Override
            public boolean equals(Object o) {
                return o instanceof DistrictListBean && String.valueOf(district).equals(((DistrictListBean) o).district);
            }

            @Override
            public int hashCode() {
                return String.valueOf(district).hashCode();
            }

            @Override
            public String toString() {
                return district;
            }
        }
    }
}
