package com.drarivel.dianxin.party.datong.home.models;

/**
 * 工作队（与帮扶单位同形）
 */
public class WorkingcrewModel extends UnitModel {
}
