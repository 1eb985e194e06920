/*
 * Carries the user's delivery addresses as a list of Address records. Address is the only mutable
 * type here: setters cover the receiver, the three region levels, the detail line and the default
 * flag, so an edit screen can fill one instance and hand it on. The id and state have no setters
 * and stay as populated. Address is Serializable, and since every field is a primitive or a String
 * the whole object serializes without extra work.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for the user's delivery addresses.
 */
public class AddressListResult extends BaseResultBean {
    private List<Address> result;

    public List<Address> getResult() {
        return result;
    }

    /**
     * One delivery address. Serializable because it travels in intents, fragment arguments and
     * ChangeAddressMsg. The area level of the picker is kept in the country fields.
     */
    public static class Address implements Serializable {
        /**
         * Has no setter, so an Address built in code keeps 0 here; only a populated record carries
         * a real id.
         */
        private long id;
        private String recName;//收货人
        private String recMobile;//收货人手机号
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        /**
         * Set countryId and countryName from the same region entry, so that the stored id and the
         * displayed name always agree.
         */
        private String countryId;//区ID
        private String countryName;//区名称
        private String addressDetail;//详细地址
        /**
         * Plain int rather than boolean, so read it with == 1; any other value, including the
         * default 0, counts as not default.
         */
        private int isDefault;//1 默认地址
        /**
         * Read-only because there is no setter, so it keeps the value it was populated with.
         */
        private int state;

        public long getId() {
            return id;
        }

        public String getRecName() {
            return recName;
        }

        public void setRecName(String recName) {
            this.recName = recName;
        }

        public String getRecMobile() {
            return recMobile;
        }

        public void setRecMobile(String recMobile) {
            this.recMobile = recMobile;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public int getState() {
            return state;
        }
    }
}
