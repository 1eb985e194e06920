/*
 * Builds a reusable title bar by inflating the title_bar layout into itself and caching its back
 * icon, right icon, title and right-text views. Taps on those four views are forwarded to one
 * onClickInterface callback as the tapped view's id. Callers register that callback through
 * setOnClick and change text, colours, images and visibility through the setters. Generic helpers
 * look up any child by id inside the inflated tree.
 */
package com.brimelor.rediodrama.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelor.rediodrama.lib.R;
import com.brimelor.rediodrama.lib.util.CustomClickListener;

public class TitleBar extends RelativeLayout {
    private Context mContext;
    private RelativeLayout rl_parent;
    private ImageView iv_back, iv_right;
    private TextView tv_title, tv_right;
    /**
     * Null until setOnClick is called; every click handler checks for null first, so taps before
     * registration are dropped.
     */
    onClickInterface mOnClickInterface;
    private View view;

    public TitleBar(Context context) {
        super(context);
        mContext = context;
        init(null, 0);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // With attachToRoot true, inflate returns this TitleBar itself, so later findViewById
        // lookups on view search the bar's whole subtree.
        view = LayoutInflater.from(mContext).inflate(R.layout.title_bar, this, true);
        iv_back = view.findViewById(R.id.iv_back);
        iv_right = view.findViewById(R.id.iv_right);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setSelected(true);
        tv_right = view.findViewById(R.id.tv_right);
        rl_parent = view.findViewById(R.id.rl_parent);
        setClick();
    }

    private void setClick() {
        iv_back.setOnClickListener(view -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_back);
            }
        });
        // Only onSingleClick forwards the tap; onFastClick does nothing, so taps the listener
        // classifies as fast never reach the callback.
        tv_right.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (mOnClickInterface != null) {
                    mOnClickInterface.Click(R.id.tv_right);
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        tv_title.setOnClickListener(view -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.tv_title);
            }
        });
        iv_right.setOnClickListener(view -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_right);
            }
        });
    }

    public void setTitle(String s) {
        tv_title.setText(s);
    }

    public String getTitle() {
        return tv_title.getText().toString();
    }

    public void setTitle(int s) {
        tv_title.setText(s);
    }

    /**
     * Also makes the right text visible, so calling this is enough to show it.
     */
    public void setRightText(String s) {
        tv_right.setVisibility(VISIBLE);
        tv_right.setText(s);
    }

    public void setBackImage(int res) {
        iv_back.setImageResource(res);
    }

    public void setRightTextColor(int color) {
        tv_right.setTextColor(color);
    }

    public void setTitleColor(int color) {
        tv_title.setTextColor(color);
    }

    public void setOnClick(onClickInterface onClickInterface) {
        this.mOnClickInterface = onClickInterface;
    }

    public interface onClickInterface {
        void Click(int r_id);
    }

    /**
     * 显示指定控件并设置其背景资源
     *
     * @param r_id 控件id
     * @param res  背景资源
     */
    public void setBackground(int r_id, int res) {
        View v = view.findViewById(r_id);
        if (v != null) {
            v.setVisibility(VISIBLE);
            v.setBackgroundResource(res);
        }
    }

    /**
     * 设置指定图片控件的背景资源
     *
     * @param r_id 控件id
     * @param res  背景资源
     */
    public void setImage(int r_id, int res) {
        // Sets the background resource, not the image source, and leaves visibility unchanged,
        // unlike setBackground.
        ImageView v = view.findViewById(r_id);
        if (v != null) {
            v.setBackgroundResource(res);
        }
    }

    /**
     * 设置消息数量
     */
    public void setMsgCount(int count) {
        // Does nothing when the layout has no tv_msg_count view.
        TextView tv_msg = view.findViewById(R.id.tv_msg_count);
        if (tv_msg != null) {
            // For example, 5 shows "5", while 0 or a negative count hides the badge with GONE
            // rather than showing zero.
            if (count > 0) {
                tv_msg.setVisibility(VISIBLE);
                tv_msg.setText(String.valueOf(count));
            } else {
                tv_msg.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour goes to the inner rl_parent view, not to this TitleBar's own background.
        rl_parent.setBackgroundColor(color);
    }

    public void setVisible(int R_id) {
        View view = this.view.findViewById(R_id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void showBackIcon() {
        setVisible(R.id.iv_back);
    }

    public void setGone(int R_id) {
        View view = this.view.findViewById(R_id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public View getView(int noDataRl) {
        return view.findViewById(noDataRl);
    }
}
