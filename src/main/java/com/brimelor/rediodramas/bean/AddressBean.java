/*
 * Models a three-level region tree in which each Province holds Cities and each City holds Areas,
 * and every level carries a region id and a display name. The outer class has no members and only
 * groups the nested types, which are static and need no enclosing instance. All fields are private
 * and have getters only.
 */
package com.brimelor.rediodramas.bean;

import java.util.List;

/**
 * Region tree of the bundled assets/city.json, read by SelectCityDialogFragment as a JSON array
 * of Province: [{"regionId", "regionName", "children": [City {..., "children": [Area]}]}].
 * The outer class only groups the three levels.
 */
public class AddressBean {

    public static class Province {
        private String regionId;
        private String regionName;
        /**
         * Stays null when a province lists no children, so walk it only after a null check; the
         * same holds for the cities' area lists.
         */
        private List<City> children;

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public List<City> getChildren() {
            return children;
        }

        public static class City {
            private String regionId;
            private String regionName;
            private List<Area> children;

            public String getRegionId() {
                return regionId;
            }

            public String getRegionName() {
                return regionName;
            }

            public List<Area> getChildren() {
                return children;
            }

            /**
             * 区/县，选中后存进地址的 countryId/countryName。
             */
            public static class Area {
                private String regionId;
                private String regionName;

                public String getRegionId() {
                    return regionId;
                }

                public String getRegionName() {
                    return regionName;
                }
            }
        }
    }
}
