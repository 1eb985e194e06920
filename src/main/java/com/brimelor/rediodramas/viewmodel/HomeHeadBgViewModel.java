/*
 * Shares the home header background state between observers: an image string and a vertical scroll
 * offset. Each is a LiveData made on first access and reused afterwards, and both start with no
 * value.
 */
package com.brimelor.rediodramas.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeHeadBgViewModel extends ViewModel {
    private MutableLiveData<String> curImage;
    private MutableLiveData<Integer> scrollY;

    public HomeHeadBgViewModel() {
    }

    public MutableLiveData<String> getCurImage() {
        if (curImage == null) {
            curImage = new MutableLiveData<>();
        }
        return curImage;
    }

    public MutableLiveData<Integer> getScrollY() {
        if (scrollY == null) {
            scrollY = new MutableLiveData<>();
        }
        return scrollY;
    }
}
