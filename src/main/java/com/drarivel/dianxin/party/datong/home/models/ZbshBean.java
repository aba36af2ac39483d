package com.drarivel.dianxin.party.datong.home.models;

/**
 * svg图像数据
 */

public class ZbshBean {
}
