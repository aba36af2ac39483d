package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 同乐推荐资讯
 */

public class RecommendVideoBean implements Serializable {
}
