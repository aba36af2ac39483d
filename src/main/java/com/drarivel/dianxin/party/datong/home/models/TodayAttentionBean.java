package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 今日视角
 */

public class TodayAttentionBean implements Serializable {
}
