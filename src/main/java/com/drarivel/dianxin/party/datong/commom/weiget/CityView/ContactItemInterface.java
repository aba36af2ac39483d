package com.drarivel.dianxin.party.datong.commom.weiget.CityView;

public interface ContactItemInterface
{
	/**
	 * 获得顯示在列表的名稱
	 */

	public String getDisplayInfo();

	/**
	 * Returns the value to be compared and used as the list index.
	 */
	public String getItemForIndex();

	/**
	 * The unique id for individual city.
	 */
	public String getId();

}
