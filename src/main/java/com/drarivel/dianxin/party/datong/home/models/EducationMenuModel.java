/*
 * Declares an empty serializable type; instances carry no data at all.
 */
package com.drarivel.dianxin.party.datong.home.models;

import java.io.Serializable;

public class EducationMenuModel implements Serializable {
}
