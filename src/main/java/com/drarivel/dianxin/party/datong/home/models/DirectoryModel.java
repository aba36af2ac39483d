package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 档案查询 实体Model
 */
public class DirectoryModel implements Serializable {
}
