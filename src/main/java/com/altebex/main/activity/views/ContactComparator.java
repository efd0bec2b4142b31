/*
 * Orders strings by their first character, uppercased: strings starting with A to Z come first,
 * all others after, and within each group the order follows character code. Example: "b" against
 * "#" returns -1, so "b" sorts first. An empty string throws on charAt(0).
 */
package com.altebex.main.activity.views;

import java.util.Comparator;

public class ContactComparator implements Comparator<String> {

    @Override
    public int compare(String o1,String o2) {
        boolean o1Number;
        boolean o2Number;
        // The hashCode of a one-character String equals that character's code.
        int num1 =(o1.charAt(0)+"").toUpperCase().hashCode();
        int num2=(o2.charAt(0)+"").toUpperCase().hashCode();
        if (num1>="A".hashCode()&&num1<="Z".hashCode()) {
            o1Number = false;
        } else {
            o1Number = true;
        }
        if (num2>="A".hashCode()&&num2<="Z".hashCode()) {
            o2Number = false;
        } else {
            o2Number = true;
        }

        if (o1Number&&!o2Number) {
            return 1;
        }

        if (!o1Number && o2Number) {
            return -1;
        }
        // Both values are character codes, so this subtraction cannot overflow.
        return num1-num2;

    }
}
