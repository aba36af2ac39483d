/*
 * Holds the app's custom permission name as a string constant, grouped under a nested permission
 * class.
 */
package com.drarivel.dianxin.party.datong;

public final class Manifest {
  public static final class permission {
    /**
     * 自定义权限
     */
    public static final String JPUSH_MESSAGE = "com.drarivel.dianxin.party.datong.permission.JPUSH_MESSAGE";
  }
}
