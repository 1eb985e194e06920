/*
 * Dialog showing eight sign-in reward cells in a four-column grid. The data is built locally in
 * initData rather than fetched, and each cell shows the same icon, its 1-based day number and its
 * score.
 */
package com.brimelor.rediodramas.activity.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.base.BaseDialogFragment;
import com.brimelor.rediodramas.bean.SignInResult;
import com.brimelor.rediodramas.databinding.DialogFragmentSignInBinding;

import java.util.ArrayList;
import java.util.List;

public class SignInDialogFragment extends BaseDialogFragment<DialogFragmentSignInBinding> {

    public SignInDialogFragment() {
    }

    /**
     * Factory that attaches an empty arguments bundle.
     */
    public static SignInDialogFragment newInstance() {
        Bundle args = new Bundle();
        SignInDialogFragment fragment = new SignInDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogFragmentSignInBinding getViewBinding() {
        return DialogFragmentSignInBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        List<SignInResult.SignIn> signIn = new ArrayList<>();
        // Eight entries scored 20 + 2i, so 20, 22, 24, and so on up to 34 for i = 7.
        for(int i =0; i < 8; i++){
            signIn.add(new SignInResult.SignIn(R.mipmap.ic_candy_sign_in, 20 + (i*2)));
        }
        ComAdapter signInAdapter = new ComAdapter<SignInResult.SignIn>(mContext, R.layout.adapter_sign_in_item, signIn){
            @Override
            public void convert(ComHolder holder, SignInResult.SignIn bean) {
                holder.setImageView(R.id.iv_icon, bean.getIcon());
                // Adding "" turns position + 1 into text, so the cell at position 0 shows "1".
                holder.setText(R.id.tv_sort, holder.getAdapterPosition() + 1 + "");
                holder.setText(R.id.tv_score,"+" + bean.getScore());
            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        binding.rvList.setLayoutManager(layoutManager);
        // Spacing of 11dp is converted to pixels; the span count 4 must match the
        // GridLayoutManager.
        binding.rvList.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(11), false));
        binding.rvList.setAdapter(signInAdapter);
    }
}
