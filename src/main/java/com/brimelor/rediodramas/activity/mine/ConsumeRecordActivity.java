/*
 * Shows the user's transaction records for one month, together with that month's totals. year and
 * month are kept as strings and sent with both requests: getTradeStatistics fills the summary
 * labels and getTradeList pages through the records. Pull-down resets to page 1 and pull-up asks
 * for the next page; a failed page is stepped back so it can be asked for again. The month label
 * opens a date picker that replaces year and month, clears the list and reloads both requests.
 */
package com.brimelor.rediodramas.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.picker.picker.DateTimePicker;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.DateTimeUtil;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.shop.OrderDetailActivity;
import com.brimelor.rediodramas.adapter.TradeListAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.TradeListResult;
import com.brimelor.rediodramas.bean.TradeStatisticsResult;
import com.brimelor.rediodramas.databinding.ActivityConsumeRecordBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 交易记录
 */
public class ConsumeRecordActivity extends BaseActivity<ActivityConsumeRecordBinding> implements OnRefreshLoadMoreListener {

    private TradeListAdapter mAdapter;
    /**
     * The adapter is built on this same list object, and the item click handler reads records from
     * it by position.
     */
    private List<TradeListResult.TradeList.PayRecord> mDatas = new ArrayList<>();
    /**
     * currentMonth is always two digits as sent to the server, for example "03", and both strings
     * are also used to seed the picker.
     */
    private String currentYear, currentMonth;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ConsumeRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityConsumeRecordBinding getViewBinding() {
        return ActivityConsumeRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("交易记录");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        binding.smartRefresh.setEnableRefresh(true); //允许或者禁止下拉刷新
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        // The current month is read in the GMT+8 zone, so near a month boundary it can differ from
        // the device's local month.
        TimeZone tz = TimeZone.getTimeZone("GMT+8:00");
        calendar.setTimeZone(tz);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Example: March gives Calendar.MONTH 2, month 3, and the string "03".
        currentMonth = month < 10 ? "0" + month : String.valueOf(month);
        currentYear = String.valueOf(year);
        setCurrentDate();
        getData(true);
    }

    private void setCurrentDate() {
        binding.tvCurrentDate.setText(String.format("%s年%s月", currentYear, currentMonth));
    }

    /**
     * Sends two separate requests; only the list request stops the refresh spinners when it
     * returns.
     */
    private void getData(boolean isShowLoading) {
        getTradeStatistics(isShowLoading);
        getTradeList(isShowLoading);
    }

    private void getTradeStatistics(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("year", currentYear);
        map.put("month", currentMonth);
        doGet("v1/user/trade/statistics", map, isShowLoading, new SimpleHttpListener<TradeStatisticsResult>() {
            @Override
            public void onSucceed(TradeStatisticsResult result) {
                setTradeStatistics(result.getResult());
            }
        });
    }

    /**
     * A null result leaves the previous totals on screen. Money totals pass through
     * NumberUtils.decimalFormat, while counts are shown as they arrive.
     */
    private void setTradeStatistics(TradeStatisticsResult.TradeStatistics result) {
        if (result == null) {
            return;
        }
        binding.tvCottonExchangeMoneyTotal.setText(String.format("金萝卜兑换：%s元", NumberUtils.decimalFormat(result.getCottonExchangeMoneyTotal())));
        binding.tvCottonExpendTotal.setText(String.format("金萝卜支出：%s个", result.getCottonExpendTotal()));
        binding.tvPurchaseMoneyTotal.setText(String.format("商品购买：%s元", NumberUtils.decimalFormat(result.getPurchaseMoneyTotal())));
        binding.tvCottonExchangeTotal.setText(String.format("充值：%s个", result.getCottonExchangeTotal()));
    }

    private void getTradeList(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("year", currentYear);
        map.put("month", currentMonth);
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        doGet("v1/user/trade/list", map, isShowLoading, new SimpleHttpListener<TradeListResult>() {
            @Override
            public void onSucceed(TradeListResult result) {
                setTradeList(result);
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(TradeListResult result) {
                super.onFailed(result);
                // Steps the page back so the next pull-up asks for the same page again; for
                // example, a failed page 3 leaves pageNum at 2, and the next pull-up asks for 3.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setTradeList(TradeListResult result) {
        // Assumes the reply always carries a result object; only the record list inside it is
        // checked for null or empty.
        List<TradeListResult.TradeList.PayRecord> list = result.getResult().getRecords();
        if (list != null && !list.isEmpty()) {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
            // Appends only for pages after the first when an adapter already exists; otherwise the
            // list is replaced and a new adapter and manager are built.
            if (mAdapter != null && pageNum != 1) {
                mDatas.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else {
                mDatas.clear();
                mDatas.addAll(list);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                binding.rvList.setLayoutManager(manager);
                mAdapter = new TradeListAdapter(this, R.layout.adapter_trade_list_item, mDatas);
                binding.rvList.setAdapter(mAdapter);
            }
            // Load-more stays on only while the record count is a multiple of PAGE_SIZE, that is,
            // while the last page was full.
            binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0 ? true : false);
            // Set again after every page; it reads mDatas at click time, so appended rows are
            // covered.
            mAdapter.setOnItemClickListener(position -> {
                TradeListResult.TradeList.PayRecord record = mDatas.get(position);
                // bizType 4 records open the order detail by objectId; every other type opens the
                // transaction detail with the whole record.
                if (record.getBizType() == 4) {
                    OrderDetailActivity.actionStart(this, record.getObjectId());
                } else {
                    TransactionDetailActivity.actionStart(this, record);
                }
            });
        } else {
            // An empty reply leaves the existing rows and the load-more switch untouched; the
            // no-data view appears only when nothing is held.
            if (mDatas.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        // Passes false for the flag that initData and the date picker pass as true.
        getData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before the request; onFailed in getTradeList undoes this if the page fails.
        pageNum++;
        getData(false);
    }

    @Override
    public void initListener() {
        binding.tvCurrentDate.setOnClickListener(v -> showDatePicker());
    }

    private void showDatePicker() {
        DateTimePicker picker = new DateTimePicker(this, 1, -1);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setPadding(10); //直接设置WheelView的内边距
        picker.setTextSize(15);
        picker.setTopHeight(40);
        picker.setSubmitText("确认");
        picker.setSubmitTextSize(14);
        picker.setSubmitTextColor(getResources().getColor(R.color.color_fce237));
        picker.setTextColor(getResources().getColor(R.color.color_fce237), getResources().getColor(R.color.color_666666));
        picker.setCancelTextSize(14);
        picker.setCancelTextColor(getResources().getColor(R.color.color_999999));
        picker.setDividerVisible(false);

        Calendar startCalendar = Calendar.getInstance();
        // The selectable range runs from ten years before today up to today.
        picker.setDateRangeStart(startCalendar.get(Calendar.YEAR) - 10, startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH));

        Calendar endCalendar = Calendar.getInstance();
        picker.setDateRangeEnd(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH));

        Calendar myCalendar = Calendar.getInstance();
        // The current selection is rebuilt from the stored strings and parsed with the YYYY_MM
        // pattern to position the wheels.
        String currentDate = currentYear + "-" + currentMonth;
        myCalendar.setTime(DateTimeUtil.parseDate(currentDate, DateTimeUtil.YYYY_MM));
        picker.setSelectedItem(myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH) + 1, myCalendar.get(Calendar.DAY_OF_MONTH), myCalendar.get(Calendar.MINUTE));

        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String time) {
                // The picked strings replace the query values directly and are shown by
                // setCurrentDate.
                currentYear = year;
                currentMonth = month;
                setCurrentDate();
                // The list is cleared before reloading so that a month with no records shows the
                // no-data view instead of the previous month's rows.
                mDatas.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                pageNum = 1;
                getData(true);
            }

            @Override
            public void onCancel() {
            }
        });
        picker.show();
    }
}
