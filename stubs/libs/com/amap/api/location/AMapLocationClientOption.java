// Stand-in for the AMap location SDK's AMapLocationClientOption, written for this project from the app's calls.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP }

    // 本替身不联网也不扫描 wifi/传感器: 协议、超时、wifi、传感器、定位模式等只被保存
    static AMapLocationProtocol protocol;
    AMapLocationMode mode;
    long httpTimeOut;
    boolean onceLocationLatest, sensorEnable, wifiScan;
    boolean gpsFirst;
    long interval = 2000;
    boolean needAddress = true;
    boolean onceLocation;

    public static void setLocationProtocol(AMapLocationProtocol p) {
        protocol = p;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    // gps 优先: 有 GPS 上次位置时就用它
    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
        return this;
    }

    // 连续定位的间隔 (毫秒)
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /**
     * In the SDK this makes a single locate return the most accurate fix found within a few
     * seconds; here it is only stored and has no effect.
     */
    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
        return this;
    }

    public AMapLocationClientOption setWifiScan(boolean wifiScan) {
        this.wifiScan = wifiScan;
        return this;
    }
}
