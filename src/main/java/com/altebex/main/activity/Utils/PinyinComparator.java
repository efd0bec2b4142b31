/*
 * Orders SortModel items by sort letter, putting "@" first, "#" last and the rest in string order.
 */
package com.altebex.main.activity.Utils;

import com.altebex.main.activity.moduler.mine.modle.SortModel;

import java.util.Comparator;

/**
 * 排名比较器 拼音比较器
 */
public class PinyinComparator implements Comparator<SortModel> {

	@Override
	public int compare(SortModel o1, SortModel o2) {
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
			// The "@" test runs first, so comparing "@" with "#" yields -1.
			return -1;
		} else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
