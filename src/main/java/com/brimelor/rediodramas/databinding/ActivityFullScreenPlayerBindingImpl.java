/*
 * Binds the full-screen player layout to a PlayerViewModel in both directions. The constructor
 * looks up the inflated views, creates one callback object per interactive control and calls
 * invalidateAll so that a first binding pass runs. The layout reads twenty LiveData values, each
 * with a slot number from 0 to 19 and a matching dirty bit. When one of them changes,
 * onFieldChange sets its bit, and the next executeBindings pass re-reads only the dirty values and
 * writes them into text views, the two seek bars and the toggle. User input flows back the other
 * way: clicks go through _internalCallbackOnClick to one view-model command, and dragging either
 * seek bar writes playProgress through an inverse listener. mDirtyFlags is the shared state, and
 * every method that reads or writes it does so inside synchronized(this).
 */
package com.brimelor.rediodramas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brimelor.rediodramas.R;

import snow.player.lifecycle.PlayerViewModel;

/**
 * Implementing both Listener interfaces lets each callback wrapper, built with this and a source
 * id, call back into _internalCallbackOnClick or _internalCallbackOnCheckedChanged. The id decides
 * which command runs, so one dispatch method can serve every button.
 */
public class ActivityFullScreenPlayerBindingImpl extends ActivityFullScreenPlayerBinding implements com.brimelor.rediodramas.generated.callback.OnClickListener.Listener, com.brimelor.rediodramas.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Null means the layout has no included layouts, so mapBindings walks only this layout's own
     * view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have an id but no binding expression to their slot in the
     * bindings array. The tagged views fill slots 0 to 47 and these take slots 48 to 84, which is
     * why mapBindings is asked for 85 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Filled once per process in the static initializer and only read afterwards, so every
        // instance shares the same id-to-slot table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMediaSessionState, 48);
        sViewsWithIds.put(R.id.btnConnect, 49);
        sViewsWithIds.put(R.id.btnDisconnect, 50);
        sViewsWithIds.put(R.id.btnShutdown, 51);
        sViewsWithIds.put(R.id.btnSetPlaylist, 52);
        sViewsWithIds.put(R.id.scanner_progress, 53);
        sViewsWithIds.put(R.id.btn_start_scanner, 54);
        sViewsWithIds.put(R.id.btn_cancel_scanner, 55);
        sViewsWithIds.put(R.id.iv_bg, 56);
        sViewsWithIds.put(R.id.ly_tab_choose, 57);
        sViewsWithIds.put(R.id.ly_share_tab, 58);
        sViewsWithIds.put(R.id.tv_share_num, 59);
        sViewsWithIds.put(R.id.ly_chase_tab, 60);
        sViewsWithIds.put(R.id.iv_chase_img, 61);
        sViewsWithIds.put(R.id.tv_chase_num, 62);
        sViewsWithIds.put(R.id.ly_reward, 63);
        sViewsWithIds.put(R.id.tv_reward, 64);
        sViewsWithIds.put(R.id.ll_comment, 65);
        sViewsWithIds.put(R.id.tv_comment_count, 66);
        sViewsWithIds.put(R.id.ly_more_tab, 67);
        sViewsWithIds.put(R.id.rl_progress_show, 68);
        sViewsWithIds.put(R.id.ly_show_top, 69);
        sViewsWithIds.put(R.id.ll_title, 70);
        sViewsWithIds.put(R.id.iv_back, 71);
        sViewsWithIds.put(R.id.tv_title, 72);
        sViewsWithIds.put(R.id.iv_right, 73);
        sViewsWithIds.put(R.id.hot_barrage_chat_dkv, 74);
        sViewsWithIds.put(R.id.ly_text, 75);
        sViewsWithIds.put(R.id.tv_lrc, 76);
        sViewsWithIds.put(R.id.rl_send_barrage_layout, 77);
        sViewsWithIds.put(R.id.ly_setting_bg, 78);
        sViewsWithIds.put(R.id.iv_barrage_switch, 79);
        sViewsWithIds.put(R.id.tv_send_barrage, 80);
        sViewsWithIds.put(R.id.ly_paly_layout, 81);
        sViewsWithIds.put(R.id.ly_switch_model, 82);
        sViewsWithIds.put(R.id.iv_switch_model, 83);
        sViewsWithIds.put(R.id.ly_play_more, 84);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views that carry binding expressions but are not handed to the superclass are held here. The
     * number in each name is the view's index in the bindings array, so mboundView1 is
     * bindings[1]. Each one is written only from executeBindings, which decides from the dirty
     * bits which of them to refresh.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * A second seek bar that is bound exactly like sbrPlaySeek: its max comes from duration, its
     * progress from playProgress and its secondary progress from bufferedProgress. Dragging it
     * writes back through mboundView20androidProgressAttrChanged, so the two bars stay in step
     * after the next pass.
     */
    @NonNull
    private final android.widget.SeekBar mboundView20;
    @NonNull
    private final android.widget.Button mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView30;
    @NonNull
    private final android.widget.Button mboundView31;
    @NonNull
    private final android.widget.Button mboundView32;
    /**
     * The only two-way boolean control. Its checked state is read from waitPlayComplete, and a
     * user toggle reaches the view model through mCallback19.
     */
    @NonNull
    private final android.widget.ToggleButton mboundView35;
    @NonNull
    private final android.widget.Button mboundView36;
    @NonNull
    private final android.widget.Button mboundView37;
    @NonNull
    private final android.widget.Button mboundView38;
    @NonNull
    private final android.widget.Button mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    /**
     * mboundView45 and mboundView47 are clickable layouts. Through mCallback26 and mCallback28
     * they end up as skipToPrevious and skipToNext.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView45;
    @NonNull
    private final android.widget.LinearLayout mboundView47;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Each callback carries a source id that is four less than the number in its field name; for
     * example mCallback27 carries id 23 and mCallback5 carries id 1. These fields are final and
     * are built once in the constructor, but they are attached to views only in a pass where the
     * full-invalidation bit 0x200000 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The only checked-change callback, with source id 15. No case in _internalCallbackOnClick
     * uses 15, and _internalCallbackOnCheckedChanged does not look at the id at all.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Cached adapter objects that forward touch start and stop to the view model. They are created
     * lazily during the first pass that has a view model, then reused with setValue each time the
     * view model changes, so a rebind does not allocate new listeners.
     */
    private OnStartTrackingTouchImpl mViewModelOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch;
    private OnStopTrackingTouchImpl mViewModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch;
    /**
     * Runs when SeekBarBindingAdapter reports a user change of mboundView20's progress. It copies
     * the new progress into playProgress, which fires slot 6, sets dirty bit 0x40 and schedules a
     * pass that sets the progress of both bars. For example, dragging this bar to 3000 stores 3000
     * and then moves sbrPlaySeek to 3000 as well.
     */
    private InverseBindingListener mboundView20androidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.playProgress.getValue().intValue()
            //         is viewModel.playProgress.setValue(((Integer) callbackArg_0).intValue())
            int callbackArg_0 = mboundView20.getProgress();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PlayerViewModel viewModel = mViewModel;
            // viewModel.playProgress
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPlayProgress = null;
            // viewModel.playProgress != null
            boolean viewModelPlayProgressJavaLangObjectNull = false;



            // If the view model is null or playProgress is null, the change is dropped without
            // error. The bar then keeps the position the user gave it until a later pass
            // overwrites it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPlayProgress = viewModel.getPlayProgress();

                viewModelPlayProgressJavaLangObjectNull = (viewModelPlayProgress) != (null);
                if (viewModelPlayProgressJavaLangObjectNull) {




                    // The int is autoboxed to an Integer. MutableLiveData.setValue must run on the
                    // main thread; it does here because SeekBar change callbacks arrive on the UI
                    // thread.
                    viewModelPlayProgress.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the listener above for sbrPlaySeek. Because both bars write the same playProgress,
     * either one can drive the position and the other follows on the next pass.
     */
    private InverseBindingListener sbrPlaySeekandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.playProgress.getValue().intValue()
            //         is viewModel.playProgress.setValue(((Integer) callbackArg_0).intValue())
            int callbackArg_0 = sbrPlaySeek.getProgress();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PlayerViewModel viewModel = mViewModel;
            // viewModel.playProgress
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPlayProgress = null;
            // viewModel.playProgress != null
            boolean viewModelPlayProgressJavaLangObjectNull = false;



            // The same null guard as the other bar: without a view model or a playProgress
            // LiveData, the user's change goes nowhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPlayProgress = viewModel.getPlayProgress();

                viewModelPlayProgressJavaLangObjectNull = (viewModelPlayProgress) != (null);
                if (viewModelPlayProgressJavaLangObjectNull) {




                    viewModelPlayProgress.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Public entry point. mapBindings walks root and fills an 85-slot array, using each bound
     * view's tag for slots 0 to 47 and the sViewsWithIds table for slots 48 to 84. The array is
     * then handed to the private constructor.
     */
    public ActivityFullScreenPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
    }
    private ActivityFullScreenPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 passed to the superclass is the number of LiveData observer slots and matches
        // cases 0 to 19 in onFieldChange. The views that follow must be listed in the superclass
        // constructor's parameter order; if two are swapped, the casts either fail with
        // ClassCastException or hand the wrong view to a field.
        super(bindingComponent, root, 20
            , (android.widget.Button) bindings[55]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[49]
            , (android.widget.Button) bindings[50]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[52]
            , (android.widget.Button) bindings[51]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[54]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[24]
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[74]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.SeekBar) bindings[41]
            , (android.widget.ProgressBar) bindings[53]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[66]
            , (com.brimelor.rediodramas.activity.player.view.StrokeTextView) bindings[76]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[72]
            );
        // Bound views carry a layout tag that mapBindings used to find them. Setting the tag to
        // null after lookup leaves the tag free for other use.
        this.btnCancelSleepTimer.setTag(null);
        this.btnFastForward.setTag(null);
        this.btnPause.setTag(null);
        this.btnPlay.setTag(null);
        this.btnPlayPause.setTag(null);
        this.btnRewind.setTag(null);
        this.btnSkipToNext.setTag(null);
        this.btnSkipToPrevious.setTag(null);
        this.btnStartSleepTimer.setTag(null);
        this.btnStop.setTag(null);
        this.ivBack15.setTag(null);
        this.ivForward15.setTag(null);
        this.ivPlayStatus.setTag(null);
        // Slot 0 is the layout's root RelativeLayout; it is tagged like the other bound views and
        // is cleared the same way.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The second SeekBar, stored locally because it is bound here but not passed to the
        // superclass.
        this.mboundView20 = (android.widget.SeekBar) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView29 = (android.widget.Button) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.Button) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.Button) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.Button) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView35 = (android.widget.ToggleButton) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.Button) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.Button) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.Button) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.Button) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.LinearLayout) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView47 = (android.widget.LinearLayout) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sbrPlaySeek.setTag(null);
        // Associates this binding with the root view, so that looking up the binding from the root
        // later returns this instance.
        setRootTag(root);
        // listeners
        mCallback27 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 23);
        // The second argument is the source id that comes back in _internalCallbackOnClick. All
        // callbacks are created before invalidateAll at the end of the constructor, because the
        // first pass attaches them to their views.
        mCallback15 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 11);
        mCallback16 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 12);
        mCallback28 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 24);
        mCallback9 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 21);
        mCallback13 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 9);
        mCallback8 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 10);
        mCallback26 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 22);
        mCallback7 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 19);
        mCallback11 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 7);
        // Wraps a CompoundButton.OnCheckedChangeListener rather than a click listener, so the
        // toggle reports its new checked state together with id 15.
        mCallback19 = new com.brimelor.rediodramas.generated.callback.OnCheckedChangeListener(this, 15);
        mCallback6 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 8);
        mCallback24 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 20);
        mCallback5 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 13);
        mCallback21 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 17);
        mCallback20 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 16);
        mCallback10 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 6);
        mCallback22 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 18);
        mCallback18 = new com.brimelor.rediodramas.generated.callback.OnClickListener(this, 14);
        // Must run last, after every view and callback field is assigned, because the pass it
        // schedules reads them all. It also replaces the all-ones value set by the field
        // initializer with just the full-invalidation bit.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x200000. Every section mask in executeBindings
     * includes that bit, so the next pass re-reads every value, re-registers every observer and,
     * through the block guarded by 0x200000 alone, attaches all click and checked listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // Schedules a binding pass instead of running executeBindings inline, so several
        // invalidations before the pass are handled by a single pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including bits set by LiveData changes
     * that arrived after the last pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is recognised and is routed to setViewModel; any other id leaves the
     * binding unchanged and returns false, so the caller can tell that the variable was not
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x100000, which every data section in executeBindings tests. The next pass
     * therefore reads all twenty LiveData values from the new view model, swaps the observers over
     * to them and refreshes the seek listeners, but it does not reattach click listeners. Those
     * callbacks read mViewModel at click time, so they pick up the new model without rewiring.
     */
    @Override
    public void setViewModel(@Nullable PlayerViewModel ViewModel) {
        // The field is written outside the lock, and every reader takes a local copy first, so a
        // single pass or click handler sees only one view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Notifies observers of this binding that property 1 changed, then requests the rebind
        // that applies the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The slot number here is the one passed to updateLiveDataRegistration, and each slot N maps
     * to dirty bit 1 shifted left by N. For example, slot 6 is playProgress and sets 0x40, and
     * slot 19 is preparing and sets 0x80000. Returning true tells the base class to schedule a
     * rebind; an unknown slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArtist((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTextDuration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDuration((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSpeed((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeViewModelTextSleepTimerProgress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPlayProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelPlayPosition((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelPlayMode((androidx.lifecycle.LiveData<snow.player.PlayMode>) object, fieldId);
            case 9 :
                return onChangeViewModelConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelStalled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelTextPlayProgress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelWaitPlayComplete((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIconUri((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelAlbum((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelPlaybackState((androidx.lifecycle.LiveData<snow.player.PlaybackState>) object, fieldId);
            case 16 :
                return onChangeViewModelBufferedProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelTextSleepTimerTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelPreparing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each per-slot handler marks its bit only for fieldId 0, the id a LiveData change arrives
     * with, and reports any other id as no change. The bit is set under the same lock that
     * executeBindings uses, so a change cannot be lost between its snapshot and its reset.
     */
    private boolean onChangeViewModelArtist(androidx.lifecycle.LiveData<java.lang.String> ViewModelArtist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextDuration(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeed(androidx.lifecycle.LiveData<java.lang.Float> ViewModelSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextSleepTimerProgress(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextSleepTimerProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * playProgress is the only MutableLiveData here, because both inverse seek listeners write to
     * it. Their writes come back through this handler as bit 0x40.
     */
    private boolean onChangeViewModelPlayProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayPosition(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPlayPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayMode(androidx.lifecycle.LiveData<snow.player.PlayMode> ViewModelPlayMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStalled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStalled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextPlayProgress(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextPlayProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWaitPlayComplete(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelWaitPlayComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconUri(androidx.lifecycle.LiveData<java.lang.String> ViewModelIconUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlbum(androidx.lifecycle.LiveData<java.lang.String> ViewModelAlbum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaybackState(androidx.lifecycle.LiveData<snow.player.PlaybackState> ViewModelPlaybackState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBufferedProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBufferedProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextSleepTimerTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextSleepTimerTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreparing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPreparing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, then for each dirty section reads its LiveData value and
     * refreshes its observer, and finally writes only the affected views. Sections are
     * independent: a change to title alone has mask 0x8 and touches nothing but mboundView2.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared inside the same lock that takes the snapshot. Any change that
            // arrives while this pass runs sets a fresh bit and causes another pass, rather than
            // being wiped out when the pass ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local copy for the whole pass, so a concurrent setViewModel cannot mix two models'
        // values within one pass.
        PlayerViewModel viewModel = mViewModel;
        java.lang.String viewModelArtistGetValue = null;
        java.lang.String viewModelTextDurationGetValue = null;
        boolean viewModelTextDurationGetValueJavaLangObjectNull = false;
        int viewModelDurationGetValue = 0;
        java.lang.String viewModelDurationString = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelSpeedGetValueToString = null;
        java.lang.String viewModelTextSleepTimerProgressGetValue = null;
        int viewModelPlayProgressGetValue = 0;
        java.lang.String viewModelPlayProgressString = null;
        java.lang.String viewModelPlayPositionString = null;
        java.lang.String viewModelPlayModeGetValueToString = null;
        java.lang.String stringValueOfViewModelConnectedGetValue = null;
        java.lang.String stringValueOfViewModelStalledGetValue = null;
        java.lang.String viewModelTextPlayProgressGetValue = null;
        boolean viewModelTextPlayProgressGetValueJavaLangObjectNull = false;
        boolean viewModelWaitPlayCompleteGetValue = false;
        OnStartTrackingTouchImpl viewModelOnStartTrackingTouch = null;
        OnStopTrackingTouchImpl viewModelOnStopTrackingTouch = null;
        java.lang.String viewModelIconUriGetValue = null;
        java.lang.String viewModelAlbumGetValue = null;
        java.lang.String viewModelPlaybackStateGetValueToString = null;
        int viewModelBufferedProgressGetValue = 0;
        java.lang.String viewModelBufferedProgressString = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        java.lang.String viewModelTextSleepTimerTimeGetValue = null;
        java.lang.String stringValueOfViewModelPreparingGetValue = null;

        // 0x3fffff covers bits 0 to 21, which are all the bits this class sets in mDirtyFlags. If
        // none is set, no getter is called and every computed value keeps its default of null, 0
        // or false.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // Each section mask joins the section's own bit with 0x100000 (view model replaced)
            // and 0x200000 (full invalidation). For example, 0x300001 refreshes artist when artist
            // changes, when the model is swapped, or on invalidateAll.
            if ((dirtyFlags & 0x300001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelArtist = null;
                if (viewModel != null) {
                    // read viewModel.artist
                    viewModelArtist = viewModel.getArtist();
                }
                // The registration runs even when the LiveData is null, so the observer on a
                // previous model's LiveData in slot 0 is removed. Skipping it would leave a stale
                // source able to mark bit 0x1. LiveData observation takes effect only once the
                // binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelArtist);

                if (viewModelArtist != null) {
                    // read viewModel.artist.getValue()
                    viewModelArtistGetValue = viewModelArtist.getValue();
                }
            }
            // For textDuration, the section also records whether the value was null, so the
            // "00:00" default can be chosen after all sections have run.
            if ((dirtyFlags & 0x300002L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTextDuration = null;
                if (viewModel != null) {
                    // read viewModel.textDuration
                    viewModelTextDuration = viewModel.getTextDuration();
                }
                updateLiveDataRegistration(1, viewModelTextDuration);

                if (viewModelTextDuration != null) {
                    // read viewModel.textDuration.getValue()
                    viewModelTextDurationGetValue = viewModelTextDuration.getValue();
                }

                // read viewModel.textDuration.getValue() == null
                viewModelTextDurationGetValueJavaLangObjectNull = (viewModelTextDurationGetValue) == (null);
                if (viewModelTextDurationGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelDuration = null;
                if (viewModel != null) {
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();
                }
                updateLiveDataRegistration(2, viewModelDuration);

                // read viewModel.duration.getValue()
                viewModelDurationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDuration != null ? viewModelDuration.getValue() : null);
                viewModelDurationString = java.lang.String.valueOf(viewModelDurationGetValue);
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(3, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // A null speed value leaves the string null and no toString call is made, so
            // mboundView15 is given null text rather than failing.
            if ((dirtyFlags & 0x300010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Float> viewModelSpeed = null;
                java.lang.Float viewModelSpeedGetValue = null;
                if (viewModel != null) {
                    // read viewModel.speed
                    viewModelSpeed = viewModel.getSpeed();
                }
                updateLiveDataRegistration(4, viewModelSpeed);

                if (viewModelSpeed != null) {
                    // read viewModel.speed.getValue()
                    viewModelSpeedGetValue = viewModelSpeed.getValue();
                }
                if (viewModelSpeedGetValue != null) {
                    viewModelSpeedGetValueToString = viewModelSpeedGetValue.toString();
                }
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTextSleepTimerProgress = null;
                if (viewModel != null) {
                    // read viewModel.textSleepTimerProgress
                    viewModelTextSleepTimerProgress = viewModel.getTextSleepTimerProgress();
                }
                updateLiveDataRegistration(5, viewModelTextSleepTimerProgress);

                if (viewModelTextSleepTimerProgress != null) {
                    // read viewModel.textSleepTimerProgress.getValue()
                    viewModelTextSleepTimerProgressGetValue = viewModelTextSleepTimerProgress.getValue();
                }
            }
            // playProgress yields both an int for the two seek bars and its String.valueOf form
            // for mboundView6.
            if ((dirtyFlags & 0x300040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPlayProgress = null;
                if (viewModel != null) {
                    // read viewModel.playProgress
                    viewModelPlayProgress = viewModel.getPlayProgress();
                }
                updateLiveDataRegistration(6, viewModelPlayProgress);

                // read viewModel.playProgress.getValue()
                viewModelPlayProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayProgress != null ? viewModelPlayProgress.getValue() : null);
                viewModelPlayProgressString = java.lang.String.valueOf(viewModelPlayProgressGetValue);
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlayPosition = null;
                if (viewModel != null) {
                    // read viewModel.playPosition
                    viewModelPlayPosition = viewModel.getPlayPosition();
                }
                updateLiveDataRegistration(7, viewModelPlayPosition);

                // read String.valueOf(viewModel.playPosition.getValue())
                viewModelPlayPositionString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayPosition != null ? viewModelPlayPosition.getValue() : null));
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                androidx.lifecycle.LiveData<snow.player.PlayMode> viewModelPlayMode = null;
                snow.player.PlayMode viewModelPlayModeGetValue = null;
                if (viewModel != null) {
                    // read viewModel.playMode
                    viewModelPlayMode = viewModel.getPlayMode();
                }
                updateLiveDataRegistration(8, viewModelPlayMode);

                if (viewModelPlayMode != null) {
                    // read viewModel.playMode.getValue()
                    viewModelPlayModeGetValue = viewModelPlayMode.getValue();
                }
                if (viewModelPlayModeGetValue != null) {
                    viewModelPlayModeGetValueToString = viewModelPlayModeGetValue.toString();
                }
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConnected = null;
                if (viewModel != null) {
                    // read viewModel.connected
                    viewModelConnected = viewModel.getConnected();
                }
                updateLiveDataRegistration(9, viewModelConnected);

                // read String.valueOf(viewModel.connected.getValue())
                stringValueOfViewModelConnectedGetValue = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelConnected != null ? viewModelConnected.getValue() : null));
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStalled = null;
                if (viewModel != null) {
                    // read viewModel.stalled
                    viewModelStalled = viewModel.getStalled();
                }
                updateLiveDataRegistration(10, viewModelStalled);

                // read String.valueOf(viewModel.stalled.getValue())
                stringValueOfViewModelStalledGetValue = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelStalled != null ? viewModelStalled.getValue() : null));
            }
            // The null check on textPlayProgress mirrors the one on textDuration and feeds the
            // "00:00" default for mboundView8 and mboundView43.
            if ((dirtyFlags & 0x300800L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTextPlayProgress = null;
                if (viewModel != null) {
                    // read viewModel.textPlayProgress
                    viewModelTextPlayProgress = viewModel.getTextPlayProgress();
                }
                updateLiveDataRegistration(11, viewModelTextPlayProgress);

                if (viewModelTextPlayProgress != null) {
                    // read viewModel.textPlayProgress.getValue()
                    viewModelTextPlayProgressGetValue = viewModelTextPlayProgress.getValue();
                }

                // read viewModel.textPlayProgress.getValue() == null
                viewModelTextPlayProgressGetValueJavaLangObjectNull = (viewModelTextPlayProgressGetValue) == (null);
                if (viewModelTextPlayProgressGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWaitPlayComplete = null;
                if (viewModel != null) {
                    // read viewModel.waitPlayComplete
                    viewModelWaitPlayComplete = viewModel.getWaitPlayComplete();
                }
                updateLiveDataRegistration(12, viewModelWaitPlayComplete);

                // read viewModel.waitPlayComplete.getValue()
                viewModelWaitPlayCompleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWaitPlayComplete != null ? viewModelWaitPlayComplete.getValue() : null);
            }
            // The seek listeners are refreshed only when the view model is swapped or everything
            // is invalidated, not on ordinary value changes. With a null view model this block is
            // skipped, the local listeners stay null, and the bars get no start or stop handler,
            // though their inverse listeners remain attached.
            if (((dirtyFlags & 0x300000L) != 0) && viewModel != null) {
                // read viewModel::onStartTrackingTouch
                viewModelOnStartTrackingTouch = (((mViewModelOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch == null) ? (mViewModelOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch = new OnStartTrackingTouchImpl()) : mViewModelOnStartTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStartTrackingTouch).setValue(viewModel));
                // read viewModel::onStopTrackingTouch
                viewModelOnStopTrackingTouch = (((mViewModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch == null) ? (mViewModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch = new OnStopTrackingTouchImpl()) : mViewModelOnStopTrackingTouchAndroidxDatabindingAdaptersSeekBarBindingAdapterOnStopTrackingTouch).setValue(viewModel));
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelIconUri = null;
                if (viewModel != null) {
                    // read viewModel.iconUri
                    viewModelIconUri = viewModel.getIconUri();
                }
                updateLiveDataRegistration(13, viewModelIconUri);

                if (viewModelIconUri != null) {
                    // read viewModel.iconUri.getValue()
                    viewModelIconUriGetValue = viewModelIconUri.getValue();
                }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelAlbum = null;
                if (viewModel != null) {
                    // read viewModel.album
                    viewModelAlbum = viewModel.getAlbum();
                }
                updateLiveDataRegistration(14, viewModelAlbum);

                if (viewModelAlbum != null) {
                    // read viewModel.album.getValue()
                    viewModelAlbumGetValue = viewModelAlbum.getValue();
                }
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                androidx.lifecycle.LiveData<snow.player.PlaybackState> viewModelPlaybackState = null;
                snow.player.PlaybackState viewModelPlaybackStateGetValue = null;
                if (viewModel != null) {
                    // read viewModel.playbackState
                    viewModelPlaybackState = viewModel.getPlaybackState();
                }
                updateLiveDataRegistration(15, viewModelPlaybackState);

                if (viewModelPlaybackState != null) {
                    // read viewModel.playbackState.getValue()
                    viewModelPlaybackStateGetValue = viewModelPlaybackState.getValue();
                }
                // The playback state and the play mode above are shown through their toString, and
                // a null value leaves the text null.
                if (viewModelPlaybackStateGetValue != null) {
                    viewModelPlaybackStateGetValueToString = viewModelPlaybackStateGetValue.toString();
                }
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelBufferedProgress = null;
                if (viewModel != null) {
                    // read viewModel.bufferedProgress
                    viewModelBufferedProgress = viewModel.getBufferedProgress();
                }
                updateLiveDataRegistration(16, viewModelBufferedProgress);

                // read viewModel.bufferedProgress.getValue()
                viewModelBufferedProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBufferedProgress != null ? viewModelBufferedProgress.getValue() : null);
                viewModelBufferedProgressString = java.lang.String.valueOf(viewModelBufferedProgressGetValue);
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(17, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTextSleepTimerTime = null;
                if (viewModel != null) {
                    // read viewModel.textSleepTimerTime
                    viewModelTextSleepTimerTime = viewModel.getTextSleepTimerTime();
                }
                updateLiveDataRegistration(18, viewModelTextSleepTimerTime);

                if (viewModelTextSleepTimerTime != null) {
                    // read viewModel.textSleepTimerTime.getValue()
                    viewModelTextSleepTimerTimeGetValue = viewModelTextSleepTimerTime.getValue();
                }
            }
            if ((dirtyFlags & 0x380000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPreparing = null;
                if (viewModel != null) {
                    // read viewModel.preparing
                    viewModelPreparing = viewModel.getPreparing();
                }
                updateLiveDataRegistration(19, viewModelPreparing);

                // read String.valueOf(viewModel.preparing.getValue())
                stringValueOfViewModelPreparingGetValue = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreparing != null ? viewModelPreparing.getValue() : null));
            }
        }
        // a missing time text is shown as "00:00"
        java.lang.String viewModelTextDurationOrDefault = ((dirtyFlags & 0x300002L) != 0) ? (viewModelTextDurationGetValueJavaLangObjectNull ? "00:00" : viewModelTextDurationGetValue) : null;
        // A null text value falls back to "00:00". For example, textPlayProgress being null shows
        // "00:00" in mboundView8 and mboundView43. When the section is not dirty the result is
        // null, but it is not used then, because the setText calls below test the same mask.
        java.lang.String viewModelTextPlayProgressOrDefault = ((dirtyFlags & 0x300800L) != 0) ? (viewModelTextPlayProgressGetValueJavaLangObjectNull ? "00:00" : viewModelTextPlayProgressGetValue) : null;

        // Listeners are attached only in a pass with the full-invalidation bit, which the
        // constructor's invalidateAll guarantees for the first pass. Since the callbacks resolve
        // mViewModel when clicked, they never need reattaching after setViewModel.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.btnCancelSleepTimer.setOnClickListener(mCallback18);
            this.btnFastForward.setOnClickListener(mCallback11);
            this.btnPause.setOnClickListener(mCallback6);
            this.btnPlay.setOnClickListener(mCallback5);
            this.btnPlayPause.setOnClickListener(mCallback7);
            this.btnRewind.setOnClickListener(mCallback12);
            this.btnSkipToNext.setOnClickListener(mCallback10);
            this.btnSkipToPrevious.setOnClickListener(mCallback9);
            this.btnStartSleepTimer.setOnClickListener(mCallback17);
            this.btnStop.setOnClickListener(mCallback8);
            this.ivBack15.setOnClickListener(mCallback24);
            this.ivForward15.setOnClickListener(mCallback25);
            this.ivPlayStatus.setOnClickListener(mCallback27);
            this.mboundView29.setOnClickListener(mCallback13);
            this.mboundView30.setOnClickListener(mCallback14);
            this.mboundView31.setOnClickListener(mCallback15);
            this.mboundView32.setOnClickListener(mCallback16);
            // The toggle receives the checked-change callback but a null inverse listener. A user
            // toggle reaches the view model only through mCallback19, not through two-way
            // attribute syncing.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView35, mCallback19, (androidx.databinding.InverseBindingListener)null);
            this.mboundView36.setOnClickListener(mCallback20);
            this.mboundView37.setOnClickListener(mCallback21);
            this.mboundView38.setOnClickListener(mCallback22);
            this.mboundView39.setOnClickListener(mCallback23);
            this.mboundView45.setOnClickListener(mCallback26);
            this.mboundView47.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfViewModelConnectedGetValue);
        }
        // Buffered progress drives the secondary progress of both bars and the plain number in
        // mboundView10. It shares their range with the max set from duration.
        if ((dirtyFlags & 0x310000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelBufferedProgressString);
            this.mboundView20.setSecondaryProgress(viewModelBufferedProgressGetValue);
            this.sbrPlaySeek.setSecondaryProgress(viewModelBufferedProgressGetValue);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelTextSleepTimerProgressGetValue);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelTextSleepTimerTimeGetValue);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelPlayPositionString);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelPlayModeGetValueToString);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelSpeedGetValueToString);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelPlaybackStateGetValueToString);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, stringValueOfViewModelPreparingGetValue);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, stringValueOfViewModelStalledGetValue);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGetValue);
        }
        // Within one pass the max is set here before the progress further down. Because a progress
        // above the current max is clamped, a track with a new, longer duration would otherwise
        // show a clamped position. For example, with an old max of 1000, a new max of 5000 and a
        // progress of 3000, the order here yields 3000.
        if ((dirtyFlags & 0x300004L) != 0) {
            this.mboundView20.setMax(viewModelDurationGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDurationString);
            this.sbrPlaySeek.setMax(viewModelDurationGetValue);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            // SeekBarBindingAdapter.setProgress leaves the bar alone when its progress already
            // equals the value. After a drag writes playProgress and a pass follows, the bar that
            // was dragged is not set again.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView20, viewModelPlayProgressGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPlayProgressString);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbrPlaySeek, viewModelPlayProgressGetValue);
        }
        // Both bars get the view-model start and stop handlers and their own inverse listener.
        // Neither gets an OnProgressChanged, so progress changes reach the model only through the
        // inverse listeners.
        if ((dirtyFlags & 0x300000L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView20, viewModelOnStartTrackingTouch
            , viewModelOnStopTrackingTouch
            , (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null
            , mboundView20androidProgressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbrPlaySeek, viewModelOnStartTrackingTouch
            , viewModelOnStopTrackingTouch
            , (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null
            , sbrPlaySeekandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelArtistGetValue);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the toggle only when the state
            // differs. When it does change, mCallback19 still fires and writes the same value back
            // through setWaitPlayComplete.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView35, viewModelWaitPlayCompleteGetValue);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAlbumGetValue);
        }
        // The formatted play progress is shown in two places, mboundView43 and mboundView8, and
        // both get the same "00:00" fallback.
        if ((dirtyFlags & 0x300800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView43, viewModelTextPlayProgressOrDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTextPlayProgressOrDefault);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView44, viewModelTextDurationOrDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTextDurationOrDefault);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            // The icon URI is shown as plain text in mboundView5; no image is loaded here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelIconUriGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps a source id to one view-model command, doing nothing when no model is set. The
        // pairs are: 1 btnPlay play, 2 btnPause pause, 3 btnPlayPause and 23 ivPlayStatus
        // playPause, 4 btnStop stop, 5 btnSkipToPrevious and 22 mboundView45 skipToPrevious, 6
        // btnSkipToNext and 24 mboundView47 skipToNext, 7 btnFastForward and 21 ivForward15
        // fastForward, 8 btnRewind and 20 ivBack15 rewind, 9 to 12 play modes, 13 and 14 the sleep
        // timer, and 16 to 19 the speeds.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // btnPlay arrives here through mCallback5.
                    viewModel.play();
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // mboundView36, through mCallback20, selects half speed; ids 17, 18 and 19
                    // select 1.0, 1.5 and 2.0.
                    viewModel.setSpeed(0.5f);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // btnSkipToNext, through mCallback10, reaches the same skipToNext as
                    // mboundView47 under id 24.
                    viewModel.skipToNext();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // btnPause, through mCallback6.
                    viewModel.pause();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // btnSkipToPrevious, through mCallback9, shares this command with mboundView45
                    // under id 22.
                    viewModel.skipToPrevious();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // btnStop, through mCallback8.
                    viewModel.stop();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // mboundView29, through mCallback13, selects PLAYLIST_LOOP; ids 10, 11 and 12
                    // come from mboundView30, 31 and 32.
                    viewModel.setPlayMode(snow.player.PlayMode.PLAYLIST_LOOP);
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // mboundView39, through mCallback23, selects double speed.
                    viewModel.setSpeed(2.0f);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // btnFastForward, through mCallback11; ivForward15 reaches the same call under
                    // id 21.
                    viewModel.fastForward();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // mboundView30, through mCallback14, selects LOOP.
                    viewModel.setPlayMode(snow.player.PlayMode.LOOP);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // mboundView31, through mCallback15, selects SHUFFLE.
                    viewModel.setPlayMode(snow.player.PlayMode.SHUFFLE);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // btnRewind, through mCallback12; ivBack15 reaches the same call under id 20.
                    viewModel.rewind();
                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // ivBack15, through mCallback24, is a second entry point to rewind.
                    viewModel.rewind();
                }
                break;
            }
            case 23: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // ivPlayStatus, through mCallback27, toggles between playing and paused just
                    // like btnPlayPause under id 3.
                    viewModel.playPause();
                }
                break;
            }
            case 24: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // mboundView47, through mCallback28, is a second entry point to skipToNext.
                    viewModel.skipToNext();
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // mboundView37, through mCallback21, restores normal speed.
                    viewModel.setSpeed(1.0f);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // btnPlayPause, through mCallback7.
                    viewModel.playPause();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // btnCancelSleepTimer, through mCallback18.
                    viewModel.cancelSleepTimer();
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // mboundView38, through mCallback22.
                    viewModel.setSpeed(1.5f);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // mboundView32, through mCallback16, selects SINGLE_ONCE.
                    viewModel.setPlayMode(snow.player.PlayMode.SINGLE_ONCE);
                }
                break;
            }
            case 21: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // ivForward15, through mCallback25.
                    viewModel.fastForward();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // btnStartSleepTimer, through mCallback17, always starts the timer with the
                    // fixed argument 20000L; the click does not choose a duration.
                    viewModel.startSleepTimer(20000L);
                }
                break;
            }
            case 22: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PlayerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // mboundView45, through mCallback26.
                    viewModel.skipToPrevious();
                }
                break;
            }
        }
    }
    /**
     * Only the toggle, with id 15, uses this path, so sourceId is not checked. The new checked
     * state goes straight to setWaitPlayComplete, and a toggle without a view model is dropped.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PlayerViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // callbackArg_1 is the new checked state of the toggle.
            viewModel.setWaitPlayComplete(callbackArg_1);
        }
    }
    // Listener Stub Implementations
    public static class OnStartTrackingTouchImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch{
        /**
         * The view model whose touch handlers this adapter forwards to, replaced through setValue
         * when a pass sees a new model.
         */
        private PlayerViewModel value;
        public OnStartTrackingTouchImpl setValue(PlayerViewModel value) {
            this.value = value;
            // Returning null for a null model means the seek adapter receives no listener at all
            // instead of one whose forward call would throw.
            return value == null ? null : this;
        }
        @Override
        public void onStartTrackingTouch(android.widget.SeekBar arg0) {
            // There is no null check here; the instance is attached only when setValue returned
            // it, which happens only for a non-null model.
            this.value.onStartTrackingTouch(arg0); 
        }
    }
    public static class OnStopTrackingTouchImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
        /**
         * Same role as in OnStartTrackingTouchImpl: holds the model that receives touch-stop
         * events.
         */
        private PlayerViewModel value;
        public OnStopTrackingTouchImpl setValue(PlayerViewModel value) {
            this.value = value;
            // Null in, null out, so a missing model leaves the bars without a stop handler.
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {
            // Called when the user lifts a finger from either bar. The model receives the SeekBar
            // and can read its final progress there.
            this.value.onStopTrackingTouch(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
