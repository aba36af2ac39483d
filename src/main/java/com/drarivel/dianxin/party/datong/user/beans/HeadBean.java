package com.drarivel.dianxin.party.datong.user.beans;

/**
 * 头像上传结果（status 为 0 时成功），与文件上传结果同形
 */
public class HeadBean extends PhotoBean {
}
