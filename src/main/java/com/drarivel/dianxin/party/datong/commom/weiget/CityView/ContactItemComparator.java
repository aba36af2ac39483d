/*
 * Orders contact items by their index string with plain String comparison, putting items whose
 * index is null ahead of the rest.
 */
package com.drarivel.dianxin.party.datong.commom.weiget.CityView;

import java.util.Comparator;

public class ContactItemComparator implements Comparator<ContactItemInterface> {
    @Override
    public int compare(ContactItemInterface la, ContactItemInterface ra) {

        // Items without an index value are sorted before the others
        if (la.getItemForIndex() == null || ra.getItemForIndex() == null) {
            // Example: a null left index against "B" gives Boolean.compare(false, true) = -1, and
            // two nulls give 0.
            return Boolean.compare(ra.getItemForIndex() == null, la.getItemForIndex() == null);
        } else {
            return la.getItemForIndex().compareTo(ra.getItemForIndex());
        }

    }
}
