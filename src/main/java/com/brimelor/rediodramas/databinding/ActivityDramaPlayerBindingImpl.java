/*
 * Implements the drama player binding. It resolves all 60 view slots of the layout once, keeps a
 * text view showing the PlayerViewModel's textDuration LiveData, and routes four click targets to
 * the model's skip calls. State changes set bits in mDirtyFlags under a lock and call
 * requestRebind; executeBindings later takes and clears those bits and redoes only the work they
 * select. The LiveData is observed as local field 0, so its changes arrive in onFieldChange and
 * set their own bit. Clicks come back through _internalCallbackOnClick with the id each
 * OnClickListener was created with.
 */
package com.brimelor.rediodramas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.generated.callback.OnClickListener;

public class ActivityDramaPlayerBindingImpl extends ActivityDramaPlayerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; for example,
        // R.id.tabLayout lands in slot 48 and is then passed on as tabLayout. Slots 0 to 5 are not
        // in this map: slot 0 is the root, and slots 1 to 5 are the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.fl_player, 8);
        sViewsWithIds.put(R.id.ly_tab_choose, 9);
        sViewsWithIds.put(R.id.ly_share_tab, 10);
        sViewsWithIds.put(R.id.tv_share_num, 11);
        sViewsWithIds.put(R.id.ly_chase_tab, 12);
        sViewsWithIds.put(R.id.iv_chase_img, 13);
        sViewsWithIds.put(R.id.tv_chase_num, 14);
        sViewsWithIds.put(R.id.ly_reward, 15);
        sViewsWithIds.put(R.id.tv_reward, 16);
        sViewsWithIds.put(R.id.ll_comment, 17);
        sViewsWithIds.put(R.id.tv_comment_count, 18);
        sViewsWithIds.put(R.id.ly_more_tab, 19);
        sViewsWithIds.put(R.id.rl_progress_show, 20);
        sViewsWithIds.put(R.id.iv_back_15, 21);
        sViewsWithIds.put(R.id.sbr_play_seek, 22);
        sViewsWithIds.put(R.id.iv_forward_15, 23);
        sViewsWithIds.put(R.id.tv_curtext_progress, 24);
        sViewsWithIds.put(R.id.ly_show_top, 25);
        sViewsWithIds.put(R.id.ll_title, 26);
        sViewsWithIds.put(R.id.iv_back, 27);
        sViewsWithIds.put(R.id.tv_title, 28);
        sViewsWithIds.put(R.id.iv_right, 29);
        sViewsWithIds.put(R.id.hot_barrage_chat_dkv, 30);
        sViewsWithIds.put(R.id.tv_lrc, 31);
        sViewsWithIds.put(R.id.ly_setting_bg, 32);
        sViewsWithIds.put(R.id.iv_barrage_switch, 33);
        sViewsWithIds.put(R.id.tv_send_barrage, 34);
        sViewsWithIds.put(R.id.iv_screen_player, 35);
        sViewsWithIds.put(R.id.ly_buy_layout, 36);
        sViewsWithIds.put(R.id.rl_buy_one, 37);
        sViewsWithIds.put(R.id.iv_wjx, 38);
        sViewsWithIds.put(R.id.tv_binge_watching, 39);
        sViewsWithIds.put(R.id.rl_buy_all, 40);
        sViewsWithIds.put(R.id.iv_buy, 41);
        sViewsWithIds.put(R.id.tv_buy, 42);
        sViewsWithIds.put(R.id.ly_play_menu, 43);
        sViewsWithIds.put(R.id.ly_swich_model, 44);
        sViewsWithIds.put(R.id.iv_switch_model, 45);
        sViewsWithIds.put(R.id.iv_play_status, 46);
        sViewsWithIds.put(R.id.ly_play_more, 47);
        sViewsWithIds.put(R.id.tabLayout, 48);
        sViewsWithIds.put(R.id.viewPager, 49);
        sViewsWithIds.put(R.id.my_vod_contra, 50);
        sViewsWithIds.put(R.id.rl_input_lyout, 51);
        sViewsWithIds.put(R.id.ll_comment_input, 52);
        sViewsWithIds.put(R.id.et_content, 53);
        sViewsWithIds.put(R.id.tv_send, 54);
        sViewsWithIds.put(R.id.ly_bouttmo_play_menu, 55);
        sViewsWithIds.put(R.id.ly_swich_model_bouttmo, 56);
        sViewsWithIds.put(R.id.iv_switch_model_bouttmo, 57);
        sViewsWithIds.put(R.id.iv_play_status_bouttmo, 58);
        sViewsWithIds.put(R.id.ly_play_more_bouttmo, 59);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root once and fills a 60-slot array, one slot per view the binding knows.
     * The private constructor then casts each slot into the matching superclass field.
     */
    public ActivityDramaPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private ActivityDramaPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, used only for textDuration at id 0. Slot
        // 0, the root, becomes rlMianLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[53]
            , (android.widget.FrameLayout) bindings[8]
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[9]
            , (com.brimelor.rediodramas.activity.player.activity.MyVodControlView) bindings[50]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.SeekBar) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[48]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (com.brimelor.rediodramas.activity.player.view.StrokeTextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (androidx.viewpager.widget.ViewPager) bindings[49]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each bound view's tag is cleared once the view is in hand, which leaves the tag free for
        // other uses.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rlMianLayout.setTag(null);
        // Links the root view to this binding, so a later lookup on the same root can return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind: executeBindings attaches the click listeners
                // only when it is set, and it also refreshes the duration text. Assigning instead
                // of OR-ing drops any earlier bits, whose work 0x4 covers anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from a LiveData change, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, the same id passed to notifyPropertyChanged. Any other
        // id is refused with false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((snow.player.lifecycle.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable snow.player.lifecycle.PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model, so the next bind re-reads textDuration from it and moves
            // the LiveData observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, textDuration, is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextDuration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextDuration(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextDuration, int fieldId) {
        // fieldId 0 means the LiveData value itself changed, and setting 0x1 makes the next
        // executeBindings reread it. Returning true tells the base that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A change that arrives during the
            // bind therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTextDuration = null;
        snow.player.lifecycle.PlayerViewModel viewModel = mViewModel;
        java.lang.String viewModelTextDurationGetValue = null;
        java.lang.String viewModelTextDurationGetValueBooleanViewModelTextU003A00U003A00 = null;
        boolean viewModelTextDurationGetValueJavaLangObjectNull = false;

        // Any of bits 0x1, 0x2 or 0x4 recomputes the duration text; for example, a LiveData update
        // sets 0x1 and lands here.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.textDuration
                    viewModelTextDuration = viewModel.getTextDuration();
                }
                // Called even with a null LiveData, so replacing or clearing the model stops
                // observation of the previous model's LiveData.
                updateLiveDataRegistration(0, viewModelTextDuration);


                if (viewModelTextDuration != null) {
                    // read viewModel.textDuration.getValue()
                    viewModelTextDurationGetValue = viewModelTextDuration.getValue();
                }


                // read viewModel.textDuration.getValue() == null
                viewModelTextDurationGetValueJavaLangObjectNull = (viewModelTextDurationGetValue) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTextDurationGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // A missing model, a missing LiveData or a null value all fall back to "00:00", so
                // the text is never null. A value such as "12:34" is shown as it is.
                if (!viewModelTextDurationGetValueJavaLangObjectNull) {
                    // read viewModel.textDuration.getValue()
                    viewModelTextDurationGetValueBooleanViewModelTextU003A00U003A00 = viewModelTextDurationGetValue;
                }
                else {
                    // read "00:00"
                    viewModelTextDurationGetValueBooleanViewModelTextU003A00U003A00 = "00:00";
                }
        }
        if ((0x7L & dirtyFlags) != 0) {

            // Uses the same 0x7 mask as the block above, so the text is set only when its value
            // was just computed.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTextDurationGetValueBooleanViewModelTextU003A00U003A00);
        }
        // The listeners stay the same for the binding's whole life, so they are attached only on a
        // full rebind (0x4), normally once after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids match the listeners attached in executeBindings: 1 is mboundView2, 2 is
        // mboundView3, 3 is mboundView4 and 4 is mboundView5. A click before any model is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                snow.player.lifecycle.PlayerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the null check and the call use the
                // same object even if setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.skipToPrevious();
                }
                break;
            }
            case 2: {
                // viewModel
                snow.player.lifecycle.PlayerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.skipToNext();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                snow.player.lifecycle.PlayerViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Like id 1, id 3 calls skipToPrevious.
                    viewModel.skipToPrevious();
                }
                break;
            }
            case 4: {
                // viewModel
                snow.player.lifecycle.PlayerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Like id 2, id 4 calls skipToNext.
                    viewModel.skipToNext();
                }
                break;
            }
        }
    }
}
