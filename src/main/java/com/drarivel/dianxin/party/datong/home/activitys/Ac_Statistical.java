/*
 * Shows two statistics charts: a bar chart of labelled values from one endpoint, and a line chart
 * comparing two monthly count series from two more endpoints. initView configures the bar chart,
 * shows a progress dialog and calls getData. Once that request ends, chart(mChart1) configures the
 * line chart and starts getData1, which always continues to getData2, which then fills the line
 * chart. The fields partStatisticcalModels, list1 and list2 are shared with the axis formatters,
 * which read them each time a label is drawn rather than copying them.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.graphics.Color;
import android.graphics.Typeface;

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
import com.drarivel.dianxin.party.datong.home.models.PartStatisticcalModel;
import com.drarivel.dianxin.party.datong.home.models.PartyStaticBean1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ac_Statistical extends BaseActivity {

    /**
     * X axis of the line chart, assigned in chart() just after getData1() starts the request
     * chain; getData2's success handler reads it to set the label count.
     */
    private XAxis xAxis;
    @BindView(R.id.chart_dj_static)
    LineChart mChart1;
    @BindView(R.id.chart1)
    BarChart mChart;

    /**
     * X axis of the bar chart, taken in initView; setData() later installs the formatter that maps
     * bar indexes to labels.
     */
    private XAxis xl;
    private HttpRequestUtils requestUtils;
    /**
     * Response of the first request; bar i is drawn from element i, and the bar x-axis formatter
     * looks labels up in this list by index.
     */
    private ArrayList<PartStatisticcalModel> partStatisticcalModels;

    protected Typeface mTfRegular;
    protected Typeface mTfLight;
    /**
     * Both lists start empty, so the line-chart formatter and setLabelCount(list1.size()) have a
     * list to read before any response arrives; each list is replaced by its response data.
     */
    private ArrayList<PartyStaticBean1> list1 = new ArrayList<>();
    private ArrayList<PartyStaticBean1> list2 = new ArrayList<>();

    /**
     * Fourteen bar colours, used in turn and repeated from the first once every colour has been
     * used.
     */
    private String[] colorsStr = new String[]{"#ff2b00", "#ff7f00", "#ffea00", "#2bda0e", "#2ae6e4", "#0096ff",
            "#1200ff", "#7106c3", "#af06c3","#e60dc0","#f43481","#fe001e","#8d4a1e","#7e2c35"};

    @Override
    protected int getContentViewId() {
        return R.layout.ac_statistical;
    }

    @Override
    protected void initView() {
        initTitle("信息统计");
        requestUtils = new HttpRequestUtils(this);
        mTfRegular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        // The library draws value labels only while fewer than this many entries are visible.
        mChart.setMaxVisibleValueCount(60);
        mChart.setDrawGridBackground(false);//背景显示
        mChart.setTouchEnabled(true);//可触摸
        mChart.setDragEnabled(false);//可拖动
        mChart.setScaleEnabled(false);//缩放
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setNoDataText("暂无数据");
        mChart.getLegend().setEnabled(false);
        xl = mChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTypeface(mTfLight);
        xl.setDrawGridLines(false);//竖的线
        // Granularity 1 keeps x labels on whole numbers, so each label lines up with one bar
        // index.
        xl.setGranularity(1f);
        xl.setLabelRotationAngle(0);//x轴文字角度
        xl.setDrawLabels(true);//x轴文字是否显示
        YAxis yl = mChart.getAxisLeft();
        yl.setTypeface(mTfLight);
        yl.setDrawAxisLine(true);
        yl.enableGridDashedLine(3, 3, 1);
        yl.setDrawGridLines(true);//是否画横线
        // Bars start from a zero baseline instead of from the smallest value.
        yl.setAxisMinimum(0f);

        YAxis yr = mChart.getAxisRight();
        yr.setTypeface(mTfLight);
        yr.setDrawAxisLine(false);
        yr.setDrawGridLines(false);
        yl.enableGridDashedLine(3, 3, 1);
        yr.setAxisMinimum(0f);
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
        // The dialog is closed only in getData2's callbacks, so it stays up for the whole chain of
        // requests.
        showProgressDialog();
        getData();
    }

    public void getData() {
        // The anonymous TypeToken subclass keeps the generic type, so Gson can parse the response
        // into SuperListModel<PartStatisticcalModel>.
        Type type = new TypeToken<SuperListModel<PartStatisticcalModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        requestUtils.doPostList(NetworkUrlCenter.STATISTICALPARTY, type, parmars,
                new RequestListCallBack<PartStatisticcalModel>() {
                    @Override
                    public void onSuccess(SuperListModel<PartStatisticcalModel> response) {
                        partStatisticcalModels = response.getData();
                        // The bar chart is filled before the line chart is configured and its own
                        // requests begin.
                        setData();
                        chart(mChart1);
                    }

                    @Override
                    public void onFailure(String error) {
                        // On failure the bar chart keeps no data and shows its "暂无数据" text, but
                        // the line chart is still set up and loaded.
                        chart(mChart1);
                    }

                }, false);

    }

    /**
     * Builds one bar per model, at x = index and y = getValue(), with colours and labels tied to
     * the same index. For example, 16 models get colours 0 to 13, then 0 and 1 again.
     */
    private void setData() {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < partStatisticcalModels.size(); i++) {
            yVals1.add(new BarEntry(i, partStatisticcalModels.get(i).getValue()));
        }
        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "大通古镇贫困户数量统计报表");
        ArrayList<Integer> colors = new ArrayList<>();
        int colorin = 0;
        for (int i = 0; i < partStatisticcalModels.size(); i++) {
            // The index is reset before it can reach the array length, so colorsStr is never read
            // out of bounds.
            if (colorin == colorsStr.length) {
                colorin = 0;
            }
            colors.add(Color.parseColor(colorsStr[colorin]));
            colorin = colorin + 1;
        }
        set1.setColors(colors);
        set1.setLabel("");
        // Alpha 0 makes a tapped bar's highlight invisible.
        set1.setHighLightAlpha(0);
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The cast drops the fraction, so a value of 3.7 is shown as "3 条".
                int aa = (int) value;
                return aa + " 条";
            }
        });
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTypeface(mTfLight);
        // Bars are placed one x unit apart, so each bar fills 0.4 of that space.
        data.setBarWidth(0.4f);
        xl.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is cast to an int and used as the list index; for example x = 2.0
                // shows the label of element 2.
                int i = (int) value;
                return "" + partStatisticcalModels.get(i).getLabel();
            }

        });
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * First of the two line-chart requests; on either outcome it moves on to getData2, so a
     * failure here leaves list1 as it was (empty at first).
     */
    private void getData1() {
        Type type = new TypeToken<SuperListModel<PartyStaticBean1>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        requestUtils.doPostList(NetworkUrlCenter.PARTYSTATIC, type, parmars,
                new RequestListCallBack<PartyStaticBean1>() {
                    @Override
                    public void onSuccess(SuperListModel<PartyStaticBean1> response) {
                        list1 = response.getData();
                        getData2();
                    }

                    @Override
                    public void onFailure(String error) {
                        // The second series is still loaded when the first request fails.
                        getData2();
                    }

                }, false);

    }

    /**
     * Second line-chart request; only this stage closes the progress dialog and draws the line
     * chart, which it does only when the request succeeds.
     */
    private void getData2() {
        Type type = new TypeToken<SuperListModel<PartyStaticBean1>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        requestUtils.doPostList(NetworkUrlCenter.PUBLISHACTIVITYNUM, type, parmars,
                new RequestListCallBack<PartyStaticBean1>() {
                    @Override
                    public void onSuccess(SuperListModel<PartyStaticBean1> response) {
                        closeProgressDialog();
                        list2 = response.getData();
                        // Sets one label fewer than the number of months returned; for example 12
                        // entries give 11 labels.
                        xAxis.setLabelCount(list2.size() - 1);
                        // list1's size is passed as the count, so the first series uses every
                        // element of list1.
                        setData(list1.size(), list1, list2);
                    }

                    @Override
                    public void onFailure(String error) {
                        closeProgressDialog();
                    }

                }, false);

    }

    /**
     * Sets up the line chart and starts the getData1 → getData2 chain. The formatter installed
     * here reads list1 and list2 each time labels are drawn, so later responses are reflected.
     */
    private void chart(LineChart mChart1) {
        mChart1.getDescription().setEnabled(false);
        mChart1.setTouchEnabled(true);
        mChart1.setDragDecelerationFrictionCoef(0.9f);
        mChart1.setNoDataText("暂无数据");
        // enable scaling and dragging
        mChart1.setDragEnabled(true);
        mChart1.setScaleEnabled(true);
        mChart1.setDrawGridBackground(false);
        mChart1.setHighlightPerDragEnabled(true);

        mChart1.setExtraRightOffset(20f);
        mChart1.setPinchZoom(true);
        getData1();

        // Animates both axes over 2.5 seconds each.
        mChart1.animateXY(2500, 2500);

        xAxis = mChart1.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.black));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        IAxisValueFormatter formatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value;
                // Takes the month from list2 while the index is within it, and from list1
                // otherwise; for example, with 10 entries in list2 and 12 in list1, index 11 reads
                // list1.get(11).getMonth() and shows "…月".
                return (i < list2.size() ? list2 : list1).get(i).getMonth() + "月";
            }

        };
        xAxis.setValueFormatter(formatter);
        // Reads list1's size as it is when chart() runs; getData2's success handler sets the label
        // count again from list2.
        xAxis.setLabelCount(list1.size());

        YAxis leftAxis = mChart1.getAxisLeft();
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(getResources().getColor(R.color.black));
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(false);
        leftAxis.setDrawLabels(true);
        // Shows left-axis values as whole numbers by dropping the fraction.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value;
                return i + "";
            }
        });

        YAxis rightAxis = mChart1.getAxisRight();
        rightAxis.setTextSize(12f);
        rightAxis.setTextColor(getResources().getColor(R.color.black));
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setDrawAxisLine(false);

        Legend l = mChart1.getLegend();
        l.setTextColor(getResources().getColor(R.color.black));
        l.setTextSize(10f);
    }

    /**
     * Turns the first count elements of list1 and every element of list2 into entries at x =
     * index, with y = getWdcont(). When the chart already has data, only the first data set gets
     * new values and the second keeps its old entries; otherwise both sets are created.
     */
    private void setData(int count, List<PartyStaticBean1> list1, List<PartyStaticBean1> list2) {

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        // fill the list
        for (int i = 0; i < count; i++) {
            int mult = list1.get(i).getWdcont();
            yVals1.add(new Entry(i, mult));
        }

        ArrayList<Entry> yVals2 = new ArrayList<Entry>();

        // fill the list
        for (int i = 0; i < list2.size(); i++) {
            int mult = list2.get(i).getWdcont();
            yVals2.add(new Entry(i, mult));
        }
        LineDataSet set1, set2;

        // Updating in place keeps each set's colours and formatters, and does not build a second
        // LineData.
        if (mChart1.getData() != null && mChart1.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart1.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);

            // Both the data object and the chart must be told about the change so that bounds and
            // drawing are recalculated.
            mChart1.getData().notifyDataChanged();
            mChart1.notifyDataSetChanged();
            mChart1.setNoDataText("");
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(yVals1, "党建信息总数");
            // Both series use the left axis, so their counts share one scale.
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setCircleColor(getResources().getColor(R.color.tff449a));
            set1.setColor(getResources().getColor(R.color.tff449a));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Point values are shown as whole numbers, so 5.0 is shown as "5".
                    int i = (int) value;
                    return i + "";
                }
            });
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);

            // create a dataset and give it a type
            set2 = new LineDataSet(yVals2, "活动数量");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setCircleColor(getResources().getColor(R.color.t04ad58));
            set2.setColor(getResources().getColor(R.color.t04ad58));
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(65);
            set2.setFillColor(ColorTemplate.getHoloBlue());
            set2.setHighLightColor(Color.rgb(4, 173, 88));
            set2.setDrawCircleHole(false);
            set2.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    int i = (int) value;
                    return i + "";
                }
            });

            // create a data object with the datasets
            LineData data = new LineData(set1, set2);
            data.setValueTextColor(getResources().getColor(R.color.black));
            data.setDrawValues(true);
            data.setValueTextSize(9f);

            // set data
            mChart1.setData(data);
            // Redraws the chart with the new data.
            mChart1.invalidate();
        }
    }
}
