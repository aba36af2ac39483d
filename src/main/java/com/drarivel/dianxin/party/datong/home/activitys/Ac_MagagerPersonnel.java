/*
 * Fills five line charts of study statistics, one per endpoint, by chaining POST requests one
 * after another while a progress dialog is shown. initView styles four charts and starts the chain
 * at getData2. Each callback, on success or failure, calls the next request in the order getData2,
 * getData3, getData, getData4, getData5, and only the last one closes the dialog. Every response
 * list is cut to its first ten entries before setData turns it into one data set, with the x axis
 * indexed by position and labelled from each model's key.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestListCallBack;
import com.drarivel.dianxin.party.datong.home.models.StatisticsFormalityModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述： 人员管理 统计
 */

public class Ac_MagagerPersonnel extends BaseActivity {
    @BindView(R.id.chart11)
    LineChart chart11;
    @BindView(R.id.chart22)
    LineChart chart22;
    @BindView(R.id.chart33)
    LineChart chart33;
    @BindView(R.id.chart44)
    LineChart chart44;
    @BindView(R.id.chart55)
    LineChart chart55;
    private HttpRequestUtils requestUtils;

    /**
     * Each list holds the full last response of its endpoint, while its chart shows at most the
     * first ten items. The initial empty lists are replaced by the response list, not filled.
     */
    private ArrayList<StatisticsFormalityModel> data11 = new ArrayList<>();
    private ArrayList<StatisticsFormalityModel> data22 = new ArrayList<>();
    private ArrayList<StatisticsFormalityModel> data33 = new ArrayList<>();
    private ArrayList<StatisticsFormalityModel> data44 = new ArrayList<>();
    private ArrayList<StatisticsFormalityModel> data55 = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.ac_magager_personnel;
    }

    @Override
    protected void initView() {
        initTitle("学习情况统计");
        requestUtils = new HttpRequestUtils(this);

        initLineChart(chart11);
        initLineChart(chart22);
        initLineChart(chart33);
        initLineChart(chart44);

        showProgressDialog();

        // Starts the chain with the STUDYTIME request; the other four requests are reached only
        // through its callbacks.
        getData2();

    }

    /**
     * Third link: loads the JGSTUDYTIME list into chart11, then moves on to getData4.
     */
    public void getData() {
        Type type = new TypeToken<SuperListModel<StatisticsFormalityModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        requestUtils.doPostList(NetworkUrlCenter.JGSTUDYTIME, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                data11 = response.getData();
                // A list of 15 items is cut to indexes 0 to 9; a list of 10 or fewer is passed on
                // as it is.
                if (data11.size() > 10) {
                    ArrayList<StatisticsFormalityModel> arr = new ArrayList<StatisticsFormalityModel>();
                    for (int i = 0; i < 10; i++) {
                        arr.add(data11.get(i));
                    }
                    setData(chart11, arr, "学习时长 单位(秒)");
                } else {
                    setData(chart11, data11, "学习时长 单位(秒)");

                }
                getData4();
            }

            @Override
            public void onFailure(String error) {
                // A failure skips this chart but keeps the chain going, so the dialog is still
                // closed at the end.
                getData4();
            }
        }, false);
    }

    /**
     * First link: loads STUDYTIME into chart22, then calls getData3.
     */
    public void getData2() {
        Type type = new TypeToken<SuperListModel<StatisticsFormalityModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        requestUtils.doPostList(NetworkUrlCenter.STUDYTIME, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                data22 = response.getData();
                if (data22.size() > 10) {
                    ArrayList<StatisticsFormalityModel> arr = new ArrayList<StatisticsFormalityModel>();
                    for (int i = 0; i < 10; i++) {
                        arr.add(data22.get(i));
                    }
                    setData(chart22, arr, "学习时长 单位(秒)");
                } else {
                    setData(chart22, data22, "学习时长 单位(秒)");

                }
                getData3();

            }

            @Override
            public void onFailure(String error) {
                getData3();
            }
        }, false);
    }

    /**
     * Second link: loads JIFEN into chart33, then calls getData.
     */
    public void getData3() {
        Type type = new TypeToken<SuperListModel<StatisticsFormalityModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        requestUtils.doPostList(NetworkUrlCenter.JIFEN, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                data33 = response.getData();
                if (data33.size() > 10) {
                    ArrayList<StatisticsFormalityModel> arr = new ArrayList<StatisticsFormalityModel>();
                    for (int i = 0; i < 10; i++) {
                        arr.add(data33.get(i));
                    }
                    setData(chart33, arr, "积分 单位(个)");
                } else {
                    setData(chart33, data33, "积分 单位(个)");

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
     * Fourth link: loads ZHIBUJGJIFEN into chart44, then calls getData5.
     */
    public void getData4() {
        Type type = new TypeToken<SuperListModel<StatisticsFormalityModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        requestUtils.doPostList(NetworkUrlCenter.ZHIBUJGJIFEN, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                data44 = response.getData();
                if (data44.size() > 10) {
                    ArrayList<StatisticsFormalityModel> arr = new ArrayList<StatisticsFormalityModel>();
                    for (int i = 0; i < 10; i++) {
                        arr.add(data44.get(i));
                    }
                    setData(chart44, arr, "积分 单位(个)");
                } else {
                    setData(chart44, data44, "积分 单位(个)");

                }
                getData5();
            }

            @Override
            public void onFailure(String error) {
                getData5();
            }
        }, false);
    }

    /**
     * Last link: loads JGJIFEN into chart55. Both of its callbacks close the progress dialog
     * opened in initView.
     */
    public void getData5() {
        Type type = new TypeToken<SuperListModel<StatisticsFormalityModel>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        requestUtils.doPostList(NetworkUrlCenter.JGJIFEN, type, parmars, new RequestListCallBack() {
            @Override
            public void onSuccess(SuperListModel response) {
                // Styling runs before setData, so the chart already has its axes and legend
                // configured when the data set is created.
                initLineChart(chart55);
                data55 = response.getData();
                if (data55.size() > 10) {
                    ArrayList<StatisticsFormalityModel> arr = new ArrayList<StatisticsFormalityModel>();
                    for (int i = 0; i < 10; i++) {
                        arr.add(data55.get(i));
                    }
                    setData(chart55, arr, "积分 单位(个)");
                } else {
                    setData(chart55, data55, "积分 单位(个)");

                }
                closeProgressDialog();


            }

            @Override
            public void onFailure(String error) {
                closeProgressDialog();


            }
        }, false);
    }


    /**
     * Applies the shared look to a chart before any data is set. It turns off the description,
     * turns on the legend and shows a "暂无数据" placeholder while the chart is empty. The x labels
     * sit at the bottom without grid lines, the left axis has dashed grid lines, and the right
     * axis is hidden.
     */
    public void initLineChart(LineChart lineChart) {

        // no description text
        lineChart.getDescription().setEnabled(false);
        // enable touch gestures
        lineChart.setTouchEnabled(true);

        lineChart.setDragDecelerationFrictionCoef(0.9f);

        // disable scaling and dragging
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);

        lineChart.getLegend().setEnabled(true);

        lineChart.getLegend().setTextColor(getResources().getColor(R.color.black));
        lineChart.setNoDataText("暂无数据");

        // force pinch zoom along both axis
        lineChart.setPinchZoom(true);
        lineChart.animateY(2500);

        lineChart.setAutoScaleMinMaxEnabled(true);

        final XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(getResources().getColor(R.color.black));
        xAxis.setGridColor(getResources().getColor(R.color.black));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGridLineWidth(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularityEnabled(true);


        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.black));
        // Pins the axis at zero, so a series whose values all lie between 400 and 500 is still
        // drawn up from 0.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.black));
        leftAxis.setTextColor(getResources().getColor(R.color.black));
        leftAxis.setGranularityEnabled(true);
        leftAxis.enableGridDashedLine(3f, 3f, 1f);


        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setGridColor(getResources().getColor(R.color.black));

        rightAxis.setGranularityEnabled(false);
        rightAxis.setEnabled(false);
    }

    /**
     * Builds or updates the single data set of a chart from a list of models. Entry i has x = i
     * and y = the integer value of model i, so the x values run from 0 to size-1 and double as
     * list indexes for the x-axis labels. The first call on a chart creates the set, its style,
     * label and formatters; later calls only replace the points.
     */
    private void setData(LineChart chart, final ArrayList<StatisticsFormalityModel> dataset, String lable) {


        if (dataset == null || dataset.size() < 2) {//数据不足两条不刷新
            return;
        }
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        for (int i = 0; i < dataset.size(); i++) {
            // Integer.valueOf yields whole numbers, so every y value is integral and the value
            // formatter below can truncate to int without losing anything.
            yVals1.add(new Entry(i, Integer.valueOf(dataset.get(i).getValue())));
        }
        LineDataSet set1;
        // When the chart already holds data, only the points of data set 0 are swapped, and both
        // the data and the chart are told to recompute. The label, colours and x-axis formatter
        // from the first call stay, and that formatter still reads keys from the list it was first
        // given.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            set1 = new LineDataSet(yVals1, lable);

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(ColorTemplate.getHoloBlue());
            // Flips the mode the new set starts with; from the library's default linear mode this
            // gives a cubic Bezier curve.
            set1.setMode(set1.getMode() == LineDataSet.Mode.CUBIC_BEZIER
                    ? LineDataSet.Mode.LINEAR
                    : LineDataSet.Mode.CUBIC_BEZIER);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setCircleColor(getResources().getColor(R.color.tb14459));
            // This colour replaces the holo blue line colour set above.
            set1.setColor(getResources().getColor(R.color.tb14459));
            set1.setDrawCircleHole(false);
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Point labels drop the fraction, so 120.0 is shown as "120".
                    int i = (int) value;
                    return i + "";
                }
            });


            chart.getXAxis().setLabelRotationAngle(23.0f);
            // Asks for one label per point, for example ten labels for ten items, each turned 23
            // degrees.
            chart.getXAxis().setLabelCount(dataset.size());
            chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {

                    // The axis value is cast to an index into the list captured when the formatter
                    // was created. Granularity on the x axis keeps the values on whole steps, so
                    // each label maps to one item.
                    int pos = (int) value;
                    String str = dataset.get(pos).getKey();
                    str = str.replace("中共大通", "");
                    str = str.replace("镇", "");
                    // After both fixed substrings are removed everywhere in the key, names longer
                    // than six characters are cut to five plus "...". An 8-character name shows
                    // its first 5 characters and "...", while a 6-character name stays whole.
                    if (str.length() > 6) {
                        str = str.substring(0, 5) + "...";
                        return str;
                    }
                    return str + "";
                }
            });

            LineData data = new LineData(set1);
            data.setValueTextColor(getResources().getColor(R.color.black));
            data.setValueTextSize(9f);
            chart.setData(data);
        }
    }

}
