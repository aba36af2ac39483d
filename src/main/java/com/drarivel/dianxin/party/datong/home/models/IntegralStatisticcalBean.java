package com.drarivel.dianxin.party.datong.home.models;

/**
 * 积分统计（与党员统计同形：label/value）
 */
public class IntegralStatisticcalBean extends PartStatisticcalModel {
}
