/*
 * Read-only party organisation entry with id, name, phone and a count of lower-level
 * organisations.
 */
package com.drarivel.dianxin.party.datong.mine.beans;

/**
 * 党组织（chindCount 为下级组织数）
 */
public class PartyZzBean {
    private String id;
    private String name;
    private String phone;
    /**
     * A string, not an int, so it must be parsed before any arithmetic.
     */
    private String chindCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getChindCount() {
        return chindCount;
    }
}
