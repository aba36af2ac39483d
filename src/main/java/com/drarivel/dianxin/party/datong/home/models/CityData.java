/*
 * Builds picker items from department models, keyed by the uppercase, toneless pinyin of each
 * name's first character. getSampleContactList walks the list in order, passes each full name
 * through chineseToPinyin and wraps name, key and id in a CityItem.
 */
package com.drarivel.dianxin.party.datong.home.models;

import android.text.TextUtils;

import com.drarivel.dianxin.party.datong.commom.weiget.CityView.ContactItemInterface;

import java.util.ArrayList;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class CityData {
    /**
     * A null list throws; an empty list gives an empty result; output order and size match the
     * input.
     */
    public static ArrayList<ContactItemInterface> getSampleContactList(ArrayList<DepartmentModel> categaries) {
        ArrayList<ContactItemInterface> cityItemList = new ArrayList<>();

        for (int i = 0; i < categaries.size(); i++) {
            String str=categaries.get(i).getFullname();
            String pinyin=chineseToPinyin(str);
            ContactItemInterface city = new CityItem(str, pinyin,categaries.get(i).getId());
            cityItemList.add(city);
        }
        return cityItemList;

    }

    public static String chineseToPinyin(String chinese) {
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();       //创建汉语拼音处理类
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);   //输出拼音全部大写
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);    //不带声调
        String pinyin = null;
        try {
            pinyin = PinyinHelper.toHanyuPinyinStringArray(chinese.charAt(0), defaultFormat)[0]; //多音字会有多个拼音,此处取第一个为全拼
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
            pinyin = "#";
        } catch (NullPointerException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            // Reached for a null or empty name, or a first character with no pinyin, where the
            // lookup yields null: "Beijing" gives "B", "abc" gives the lowercase "a", and "" or
            // null gives "A".
            pinyin = TextUtils.isEmpty(chinese) ? "A" : chinese.charAt(0) + "";
        }
        return pinyin;

    }
}
