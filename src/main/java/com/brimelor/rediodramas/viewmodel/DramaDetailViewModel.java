/*
 * Holds drama detail screen state as LiveData holders that are created on first access and then
 * reused. As a result, every observer of one ViewModel instance shares the same holders for the
 * drama, its parts, the dramas of a part, and the two selected positions.
 */
package com.brimelor.rediodramas.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.PartBean;

import java.util.ArrayList;
import java.util.List;

public class DramaDetailViewModel extends ViewModel {
    private MutableLiveData<DramaBean> dramaDetail;
    private MutableLiveData<List<PartBean>> partList;
    private MutableLiveData<List<DramaBean>> partDramaList;
    private MutableLiveData<Integer> selectPartPosition, selectPartDramaPosition;

    public MutableLiveData<DramaBean> getDramaDetail() {
        if (dramaDetail == null) {
            dramaDetail = new MutableLiveData<>();
        }
        return dramaDetail;
    }

    public MutableLiveData<List<PartBean>> getPartList() {
        if (partList == null) {
            partList = new MutableLiveData<>();
        }
        // Only the part list is seeded with an empty list, so its getValue() is never null after
        // this call, while the other holders start with no value. LiveData.setValue must run on
        // the main thread, so the first call of this getter must too.
        if (partList.getValue() == null)
            partList.setValue(new ArrayList<>());
        return partList;
    }

    public MutableLiveData<List<DramaBean>> getPartDramaList() {
        if (partDramaList == null) {
            partDramaList = new MutableLiveData<>();
        }
        return partDramaList;
    }

    public MutableLiveData<Integer> getSelectPartPosition() {
        if (selectPartPosition == null) {
            selectPartPosition = new MutableLiveData<>();
        }
        return selectPartPosition;
    }

    public MutableLiveData<Integer> getSelectPartDramaPosition() {
        if (selectPartDramaPosition == null) {
            selectPartDramaPosition = new MutableLiveData<>();
        }
        return selectPartDramaPosition;
    }
}
