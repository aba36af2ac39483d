/*
 * One reading of date, temperature, humidity and co, all kept as Strings, so callers must parse
 * them before doing arithmetic.
 */
package com.drarivel.dianxin.party.datong.home.models;

/**
 * 大棚环境数据
 */
public class DaPengDetailBean {
    private String date;
    private String temperature;
    private String humidity;
    private String co;

    public String getDate() {
        return date;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getCo() {
        return co;
    }
}
