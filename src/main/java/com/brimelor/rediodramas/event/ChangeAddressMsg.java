/*
 * Carries one optional AddressListResult.Address. The no-argument constructor leaves it null; the
 * other constructor and the setter assign it.
 */
package com.brimelor.rediodramas.event;

import com.brimelor.rediodramas.bean.AddressListResult;

/**
 * 选择地址事件
 */
public class ChangeAddressMsg {
    private AddressListResult.Address address;

    public ChangeAddressMsg() {
    }

    public ChangeAddressMsg(AddressListResult.Address address) {
        this.address = address;
    }

    public AddressListResult.Address getAddress() {
        return address;
    }

    public void setAddress(AddressListResult.Address address) {
        this.address = address;
    }
}
