/*
 * Bottom sheet with hour and minute wheels whose selection is returned to the caller as a total
 * number of minutes. Each wheel's change listener parses the selected label into myHour or
 * myMinute. The confirm button dismisses the dialog, then passes getMinuter's result to the
 * listener set with setSureLister, while cancel only dismisses. Both values start at 0, so
 * confirming without moving a wheel reports 0.
 */
package com.brimelor.rediodramas.activity.mine.dialog;

import android.view.Gravity;
import android.view.View;

import com.brimelor.rediodrama.lib.view.wheelView.OnWheelChangedListener;
import com.brimelor.rediodrama.lib.view.wheelView.WheelView;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseDialogFragment;
import com.brimelor.rediodramas.databinding.DialogFragmentTimerChooseBinding;

import java.util.ArrayList;
import java.util.List;

public class TimerChooseDialogFragment extends BaseDialogFragment<DialogFragmentTimerChooseBinding> {
    private int myHour = 0;//时
    private int myMinute = 0;//分
    private TimerChooseInterLister timerChooseInterLister;

    @Override
    protected DialogFragmentTimerChooseBinding getViewBinding() {
        return DialogFragmentTimerChooseBinding.inflate(getLayoutInflater());
    }

    public static TimerChooseDialogFragment newInstance() {
        TimerChooseDialogFragment timerChooseDialogFragment = new TimerChooseDialogFragment();
        return timerChooseDialogFragment;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.pop_anim_style2;
    }

    @Override
    public void initView() {
        List<String> listMinute = new ArrayList<>();
        // Labels run from 0 to 59, each a number followed by a two-character unit suffix, which
        // the change listener strips off again.
        for (int i = 0; i < 60; i++) {
            listMinute.add(i + "分钟");
        }
        binding.wheelMinute.setEntries(listMinute);
    }

    @Override
    public void initData() {
    }

    public void setSureLister(TimerChooseInterLister timerChooseInterLister) {
        this.timerChooseInterLister = timerChooseInterLister;
    }

    @Override
    public void initListener() {
        binding.wheelHour.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                String itemName = (String) wheel.getItem(newIndex);
                // Drops the last two characters of the label and parses the rest as the hour,
                // which relies on the hour wheel's labels also ending in a two-character suffix.
                myHour = Integer.valueOf(itemName.substring(0, itemName.length()-2));

            }
        });
        binding.wheelMinute.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                String itemName = (String) wheel.getItem(newIndex);
                myMinute = Integer.valueOf(itemName.substring(0,itemName.length()-2));
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener set, confirming just closes the dialog.
                if(timerChooseInterLister!=null){
                    timerChooseInterLister.makeSure(getMinuter(myHour,myMinute));
                }
            }
        });
    }

    private int getMinuter(int myHour, int myMinute) {
        // Example: hour 1 and minute 30 give 90, and 0 and 0 give 0.
        if (myHour < 1 && myMinute < 1) return 0;
        return myHour * 60 + myMinute;
    }

    public interface TimerChooseInterLister {
        void makeSure(int minute);
    }
}
