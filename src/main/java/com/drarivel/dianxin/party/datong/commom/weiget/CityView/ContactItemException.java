/*
 * Checked exception that carries an optional detail message, passed to the Exception superclass.
 */
package com.drarivel.dianxin.party.datong.commom.weiget.CityView;

public class ContactItemException extends Exception {
    public ContactItemException() {
    }

    public ContactItemException(String detailMessage) {
        super(detailMessage);
    }
}
