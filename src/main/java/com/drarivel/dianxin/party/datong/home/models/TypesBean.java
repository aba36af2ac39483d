package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 首页分类
 */
public class TypesBean implements Serializable {
}
