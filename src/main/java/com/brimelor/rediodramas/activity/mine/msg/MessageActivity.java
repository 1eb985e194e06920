/*
 * The message-center screen shows one row per message category from v1/msg/type/list, each with a
 * preview line and an unread badge. Tapping a row opens that category's list screen, chosen by
 * type code 1 to 4. Pull-to-refresh, "all read" and any MessageEvent received over EventBus all
 * reload the categories. Badges therefore update when a child screen marks messages read. The
 * screen has no paging.
 */
package com.brimelor.rediodramas.activity.mine.msg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.MsgTypeListResult;
import com.brimelor.rediodramas.databinding.ActivityMessageBinding;
import com.brimelor.rediodramas.event.MessageEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageActivity extends BaseActivity<ActivityMessageBinding>
        implements OnRefreshListener {
    /**
     * This list is replaced on every successful load, and setMsgTypeList builds a new adapter over
     * it.
     */
    private List<MsgTypeListResult.MsgType> msgTypeList;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityMessageBinding getViewBinding() {
        return ActivityMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("消息");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // The first load shows the loading dialog; later reloads from refresh or events pass
        // false.
        getMsgTypeList(true);
        //注册EventBus
        registerEventBus();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getMsgTypeList(false);
    }

    private void getMsgTypeList(boolean isNeedDialog) {
        // The category list takes no query parameters.
        doGet("v1/msg/type/list", null, isNeedDialog, new SimpleHttpListener<MsgTypeListResult>() {
            @Override
            public void onSucceed(MsgTypeListResult result) {
                msgTypeList = result.getResult();
                setMsgTypeList();
                binding.smartRefresh.finishRefresh();
            }
            @Override
            public void onFailed(MsgTypeListResult result) {
                super.onFailed(result);
                // The spinner is stopped on failure as well, so pull-to-refresh does not hang.
                binding.smartRefresh.finishRefresh();
            }
        });
    }

    private void setMsgTypeList() {
        // A null or empty result returns early and leaves any previously shown adapter in place;
        // no placeholder is shown.
        if (msgTypeList == null || msgTypeList.isEmpty()) {
            return;
        }
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(mLayoutManager);
        // A new adapter is created on each load rather than updated in place.
        ComAdapter<MsgTypeListResult.MsgType> mAdapter = new ComAdapter<MsgTypeListResult.MsgType>(this,
                R.layout.adapter_msg_type_item, msgTypeList) {
            @Override
            public void convert(ComHolder holder, MsgTypeListResult.MsgType bean) {
                holder.setText(R.id.tv_type_name, getTitleStr(bean.getType()));
                if (!TextUtils.isEmpty(bean.getContent())) {
                    holder.setVisible(R.id.tv_msg_content, View.VISIBLE);
                    holder.setText(R.id.tv_msg_content, getMsgContent(bean));
                } else {
                    holder.setVisible(R.id.tv_msg_content, View.GONE);
                }
                // getUnRead is boxed and is checked for null before the comparison. Both null and
                // 0 hide the badge.
                if (bean.getUnRead() != null && bean.getUnRead() > 0) {
                    holder.setVisible(R.id.tv_unread_count, View.VISIBLE);
                    holder.setText(R.id.tv_unread_count, String.valueOf(bean.getUnRead()));
                } else {
                    holder.setVisible(R.id.tv_unread_count, View.GONE);
                }

                holder.itemView.setOnClickListener(v -> {
                    onItemClickListener(bean.getType());
                });
            }
        };
        binding.rvList.setAdapter(mAdapter);
    }

    /**
     * Type codes outside 1 to 4 are ignored on click.
     */
    private void onItemClickListener(int type) {
        if (type == 1) {//评论
            CommentMsgListActivity.actionStart(this);
        } else if (type == 2) {//物流
            LogisticsMsgListActivity.actionStart(this);
        } else if (type == 3) {//点赞
            PraiseMsgListActivity.actionStart(this);
        } else if (type == 4) {//官方
            OfficialMsgListActivity.actionStart(this);
        }
    }

    /**
     * This uses the same 1 to 4 mapping as onItemClickListener; any other code gets an empty
     * title.
     */
    private String getTitleStr(int type) {
        if (type == 1) {//评论
            return "评论";
        } else if (type == 2) {//物流
            return "发货消息";
        } else if (type == 3) {//点赞
            return "点赞";
        } else if (type == 4) {//官方
            return "官方";
        } else {
            return "";
        }
    }

    /**
     * Example: type 1 with nickname "A" and content "hi" yields "A回复了你：hi". Type 2 adds the
     * shipped prefix, type 4 shows the content as-is, and unknown types yield "".
     */
    private String getMsgContent(MsgTypeListResult.MsgType bean) {
        if (bean.getType() == 1) {
            return StringUtil.getNullStr(bean.getNickName()) + "回复了你：" + bean.getContent();
        } else if (bean.getType() == 2) {
            return "已发货：" + bean.getContent();
        } else if (bean.getType() == 3) {
            return StringUtil.getNullStr(bean.getNickName()) + "赞了你：" + bean.getContent();
        } else if (bean.getType() == 4) {
            return bean.getContent();
        } else {
            return "";
        }
    }

    @Override
    public void initListener() {
        //全部已读
        binding.tvAllRead.setOnClickListener(view -> {
            setMsgAllRead();
        });
    }

    private void setMsgAllRead() {
        Map<String, Object> map = new HashMap<>();
        // This screen sends an empty type string, whereas the logistics screen sends 2 to the same
        // endpoint.
        map.put("type", "");
        doPut("v1/msg/readAll", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Posting MessageEvent lets other subscribers refresh too.
                getMsgTypeList(true);
                EventBus.getDefault().post(new MessageEvent());
            }
        });
    }


    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event != null) {
            getMsgTypeList(false);
        }
    }
}
