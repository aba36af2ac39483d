package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 档案查询和流程进度 实体Model
 */
public class ArchivesAndProcessModel implements Serializable {
}
