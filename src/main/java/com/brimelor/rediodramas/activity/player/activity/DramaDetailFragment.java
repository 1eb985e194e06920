/*
 * Shows the detail view for one radioId by handing binding.includeDetail to a new
 * DramaDetailHandler. A single static instance is reused: while attached, newInstance writes the
 * new id into its existing arguments and rebuilds the handler at once. Each initData call creates
 * a new handler bound to the host DramaPlayerActivity's viewModel and passes it to the callback,
 * if one was set through sendMessage beforehand.
 */
package com.brimelor.rediodramas.activity.player.activity;

import android.os.Bundle;

import com.brimelor.rediodramas.activity.home.DramaDetailHandler;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.databinding.FragmentDramaDetailBinding;

public class DramaDetailFragment extends LazyLoadFragment<FragmentDramaDetailBinding> {
    private long radioId;
    private DramaDetailHandler detailHandler;
    public static DramaDetailFragment newInstance(long radioId) {
        Bundle bundle = new Bundle();
        if (fragment == null) {
            fragment = new DramaDetailFragment();
        }
        if (fragment.isAdded()) {
            Bundle args = fragment.getArguments();
            if (args != null) {
                // The argument bundle is updated in place so that a later initView reads the new
                // id.
                args.putLong("radioId", radioId);
            }
            fragment.initData(radioId);
            return fragment;
        }
        bundle.putLong("radioId", radioId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static DramaDetailFragment fragment;

    public void sendMessage(ICallBack callBack) {
        iCallBack = callBack;
    }

    private ICallBack iCallBack;

    @Override
    protected FragmentDramaDetailBinding getViewBinding() {
        return FragmentDramaDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        radioId = getArguments().getLong("radioId");
    }

    /**
     * Returns null until initData has run, and a new object after each later call.
     */
    public DramaDetailHandler getDetailHandler() {
        return detailHandler;
    }

    public void initData(long radioId) {
        this.radioId = radioId;
        initData();
    }

    @Override
    public void initData() {
        detailHandler = new DramaDetailHandler();
        // The cast means the host activity must be a DramaPlayerActivity; any other host throws
        // ClassCastException.
        detailHandler.initData(mContext, binding.includeDetail,((DramaPlayerActivity)(requireActivity())).viewModel, radioId,true);
        if (iCallBack != null) {
            iCallBack.getMessageHandler(detailHandler);
        }
    }

    public interface ICallBack {
        public void getMessageHandler(DramaDetailHandler handler);
    }
}
