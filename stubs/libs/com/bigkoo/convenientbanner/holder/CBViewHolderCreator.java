// Stand-in for com.bigkoo:convenientbanner's CBViewHolderCreator, written for this project from the app's calls.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
