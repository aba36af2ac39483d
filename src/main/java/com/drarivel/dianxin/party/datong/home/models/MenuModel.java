/*
 * Read-only menu node with an ID, name and type; it is Serializable so it can be handed on in an
 * intent.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

/**
 * 农业技术菜单（type 为 content 时直接显示内容）
 */
public class MenuModel implements Serializable {
    private String ID;
    private String name;
    private String type;

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
