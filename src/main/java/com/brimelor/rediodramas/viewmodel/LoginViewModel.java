/*
 * Holds the login form values for as long as the ViewModel lives, so they survive configuration
 * changes. Each getter creates its LiveData on the first call and returns the same instance after
 * that. Every screen that observes or sets a field therefore works on one shared value. Values
 * stay null until something sets them.
 */
package com.brimelor.rediodramas.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Login form state shared between LoginActivity and its LoginFragment pages: country code, phone,
 * mail and verification code, each LiveData created on first access.
 */
public class LoginViewModel extends ViewModel {
    private MutableLiveData<String> countryCode;
    private MutableLiveData<String> phoneNumber;
    private MutableLiveData<String> mail;
    private MutableLiveData<String> code;

    public MutableLiveData<String> getCountryCode() {
        if (countryCode == null) {
            countryCode = new MutableLiveData<>();
        }
        return countryCode;
    }

    public MutableLiveData<String> getPhoneNumber() {
        if (phoneNumber == null) {
            phoneNumber = new MutableLiveData<>();
        }
        return phoneNumber;
    }

    public MutableLiveData<String> getMail() {
        if (mail == null) {
            mail = new MutableLiveData<>();
        }
        return mail;
    }

    public MutableLiveData<String> getCode() {
        if (code == null) {
            code = new MutableLiveData<>();
        }
        return code;
    }
}
