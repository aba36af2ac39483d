/*
 * Shows two statistics charts on one screen: a line chart of party members' ranking numbers and a
 * bar chart of activity participant counts. initView configures the bar chart and, through
 * chart(), the line chart, which also sends the rank request. That request's callback, on success
 * or failure, starts the participation request, so the two loads run one after the other under a
 * single progress dialog that the second request closes. Each callback stores its list in a field,
 * and every entry is placed at its list index as x value, so the x-axis formatters find labels by
 * casting x back to an index into those fields.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestListCallBack;
import com.drarivel.dianxin.party.datong.home.models.ActivityCyNumBean;
import com.drarivel.dianxin.party.datong.home.models.PartyRankBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Ac_party_rank extends BaseActivity {

    /**
     * X axis of the bar chart; setData installs its label formatter, which indexes into cyNumList.
     */
    private XAxis xl;
    /** 统计活动参与人员Bar图 */
    @BindView(R.id.chart1)
    BarChart mChart;
    /** 党员排行折线图 */
    @BindView(R.id.chart_party_rank)
    LineChart chart_party_rank;

    /**
     * Created in initView and needed before chart() runs, because chart() sends the first request
     * through it.
     */
    private HttpRequestUtils requestUtils;
    /**
     * Participation data from the second request; it stays null until that request succeeds, and
     * the bar x-axis formatter reads it when labels are drawn.
     */
    private ArrayList<ActivityCyNumBean> cyNumList;
    protected Typeface mTfRegular;
    protected Typeface mTfLight;
    private YAxis yl;
    /**
     * Rank data; it starts empty and is replaced by the first response, which may be null. The
     * line chart's x-axis formatter reads this field, so it sees whatever list was stored last.
     */
    private ArrayList<PartyRankBean> list = new ArrayList<>();
    /**
     * X axis of the line chart, assigned in chart() and used again in setDataFb to reset the label
     * count.
     */
    private XAxis xAxis;
    /**
     * Fourteen bar colours, used in order and restarted from the first when there are more bars
     * than colours.
     */
    private String[] colorsStr = {"#ff2b00", "#ff7f00", "#ffea00", "#2bda0e", "#2ae6e4", "#0096ff", "#1200ff", "#7106c3", "#af06c3", "#e60dc0", "#f43481", "#fe001e", "#8d4a1e", "#7e2c35"};

    @Override
    protected int getContentViewId() {
        return R.layout.ac_party_rank;
    }

    @Override
    protected void initView() {
        initTitle("党员排行统计");
        // Must exist before chart() below, which sends the rank request through it.
        requestUtils = new HttpRequestUtils(this);

        mTfRegular = Typeface.createFromAsset(this.getAssets(), "OpenSans-Regular.ttf");
        mTfLight = Typeface.createFromAsset(this.getAssets(), "OpenSans-Light.ttf");

        // The dialog stays up across both requests; only getData's callbacks close it.
        showProgressDialog();
        chart(chart_party_rank);

        mChart.setDrawBarShadow(false);

        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        mChart.setDrawGridBackground(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setNoDataText("暂无数据");
        mChart.getLegend().setEnabled(false);
        xl = mChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTypeface(mTfLight);
        xl.setDrawGridLines(false);
        // Bars sit at x = 0, 1, 2 and so on; a granularity of 1 keeps labels on whole values, so
        // the formatter's int cast maps each label to one entry.
        xl.setGranularity(1f);
        xl.setLabelRotationAngle(0f);
        xl.setDrawLabels(true);

        yl = mChart.getAxisLeft();
        yl.setTypeface(mTfLight);
        yl.setDrawAxisLine(true);
        yl.enableGridDashedLine(3, 3, 1);
        yl.setDrawGridLines(true);

        // Bars start from zero rather than from the smallest value.
        yl.setAxisMinimum(0);

        YAxis yr = mChart.getAxisRight();
        yr.setTypeface(mTfLight);
        yr.setDrawAxisLine(false);
        yr.setDrawGridLines(false);
        yl.enableGridDashedLine(3, 3, 1);
        yr.setAxisMinimum(0);
        yr.setEnabled(false);

        mChart.setFitBars(true);
        mChart.animateY(2500);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);

        mChart.setFitBars(true);
        mChart.invalidate();
    }

    /**
     * 获取党员排行数据
     */

    public void getDataRank() {
        Type type = new TypeToken<SuperListModel<PartyRankBean>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        // Both callback branches go on to getData, so the participation request starts only after
        // this one has finished, whatever its outcome.
        requestUtils.doPostList(NetworkUrlCenter.PARTYRANK, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                // Replaces the field that the line chart's x-axis formatter reads.
                list = response.getData();
                // Needs at least two entries; an empty, null or one-entry result leaves the line
                // chart without data, so it shows its no-data text.
                if (list != null && list.size() > 1) {
                    setDataFb(list.size(), list);
                }
                getData();
            }

            @Override
            public void onFailure(String error) {
                getData();
            }
        }, false);

    }

    /**
     * 获取活动参与人员数据
     */

    public void getData() {
        Type type = new TypeToken<SuperListModel<ActivityCyNumBean>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        requestUtils.doPostList(NetworkUrlCenter.ACTIVITYCYNUM, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                // Called first in both branches, ending the dialog opened in initView.
                closeProgressDialog();
                cyNumList = response.getData();
                // An empty or null result leaves the bar chart without data.
                if (cyNumList != null && cyNumList.size() > 0) {
                    setData();
                }

            }

            @Override
            public void onFailure(String error) {
                closeProgressDialog();
            }
        }, false);

    }

    // 柱状图数据填充
    private void setData() {

        // Each bar's x value is its index in cyNumList and its height is that entry's count.
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < cyNumList.size(); i++) {
            float val1 = cyNumList.get(i).getNum();
            yVals1.add(new BarEntry(i, val1));
        }

        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "" + getUserInfo().getData().getName());

        ArrayList<Integer> colors = new ArrayList<>();
        int colorin = 0;
        // Cycles the palette: with 16 entries colorin runs 0 to 13, wraps to 0, and bars 15 and 16
        // reuse the first two colours.
        for (int i = 0; i < cyNumList.size(); i++) {
            if (colorin == colorsStr.length) {
                colorin = 0;
            }
            colors.add(Color.parseColor(colorsStr[colorin]));
            colorin++;
        }
        set1.setColors(colors);
        set1.setLabel("");
        // An alpha of 0 makes the tap highlight invisible even though touch is enabled.
        set1.setHighLightAlpha(0);
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The cast truncates the count, so 12.0 is shown as "12 人  ".
                int aa = (int) value;
                return aa + " 人  ";
            }
        });
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTypeface(mTfLight);
        data.setBarWidth(0.4f);
        // Maps each label's x value back to the entry at that index and shows its title.
        xl.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value;
                return cyNumList.get(i).getTitle();
            }
        });
        mChart.setData(data);
    }

    //折线图
    private void chart(LineChart mChart) {
        //不显示图表的描述
        mChart.getDescription().setEnabled(false);

        //设置响应触摸
        mChart.setTouchEnabled(true);

        //设置滑动时的阻尼效果
        mChart.setDragDecelerationFrictionCoef(0.9f);

        mChart.setNoDataText("暂无数据");
        mChart.setDragEnabled(true);
        //是否可以缩放
        mChart.setScaleEnabled(true);
        //不绘制网格背景
        mChart.setDrawGridBackground(false);
        //设置可以高亮
        mChart.setHighlightPerDragEnabled(true);

        mChart.setExtraRightOffset(20f);
        //设置双指缩放
        mChart.setPinchZoom(true);
        //设置不允许X轴的缩放
        mChart.setScaleXEnabled(false);

        //填充数据
        getDataRank();

        mChart.animateXY(2500, 2500);

        xAxis = mChart.getXAxis();

        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.black));
        //设置不绘制X轴网格线
        xAxis.setDrawGridLines(false);
        //绘制X轴的轴线
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置能够绘制间隔轴
        xAxis.setGranularityEnabled(true);

        //格式化X轴显示的内容
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                //value就是点的x轴的坐标,是从0开始，根据value设置要显示的内容
                int i = (int) value;
                // The cast drops the fraction, so x = 2.0 gives the name of the third rank entry;
                // the list field is read at draw time, not when the formatter is built.
                return "" + list.get(i).getName();
            }
        };
        xAxis.setValueFormatter(formatter);
        // Uses the list size at the moment chart() runs, which is 0 for the initial empty list;
        // setDataFb sets it again when it first builds data.
        xAxis.setLabelCount(list.size());

        //设置Y轴
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(getResources().getColor(R.color.black));
        //不绘制Y轴的网格线
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(false);
        leftAxis.setDrawLabels(true);
        // Tick labels are whole numbers by truncation, so 7.5 is shown as 7.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value;
                return i + "";
            }
        });
        //设置右侧Y轴不显示轴线
        YAxis rightAxis = mChart.getAxisRight();
        // The right axis draws nothing: no labels, axis line, zero line or grid.
        rightAxis.setTextSize(12f);
        rightAxis.setTextColor(getResources().getColor(R.color.black));
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setDrawAxisLine(false);

        Legend l = mChart.getLegend();
        l.setTextColor(getResources().getColor(R.color.black));
        l.setTextSize(10f);
    }

    /**
     * 折线图填充数据
     */
    private void setDataFb(int count, ArrayList<PartyRankBean> list) {
        Log.d("asdasdad", count + "----=" + list.size());
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        // count is list.size() at its call in getDataRank, so every entry becomes a point with x =
        // index and y = its num.
        for (int i = 0; i < count; i++) {
            long mult = list.get(i).getNum();
            yVals1.add(new Entry(i, mult));
        }

        // When data already exists, only the values of the first dataset are swapped and both the
        // data and the chart are told to recompute, keeping the styling from the first build.
        if (chart_party_rank.getData() != null &&
                chart_party_rank.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart_party_rank.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            chart_party_rank.getData().notifyDataChanged();
            chart_party_rank.notifyDataSetChanged();
            chart_party_rank.setNoDataText("");
        } else {
            // First build: an empty label, with points plotted against the left axis.
            LineDataSet set1 = new LineDataSet(yVals1, "");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setCircleColor(getResources().getColor(R.color.tff449a));
            set1.setColor(getResources().getColor(R.color.tff449a));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Point values are truncated to integers for display.
                    int i = (int) value;
                    return i + "";
                }
            });
            LineData data = new LineData(set1);

            data.setValueTextColor(getResources().getColor(R.color.black));
            data.setDrawValues(true);
            data.setValueTextSize(9f);
            chart_party_rank.setData(data);
            // Runs only on the first build; later updates keep the label count set here.
            xAxis.setLabelCount(list.size());
        }
    }
}
