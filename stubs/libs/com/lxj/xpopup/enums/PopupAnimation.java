// Stand-in for XPopup (com.lxj.xpopup.enums.PopupAnimation): the built-in show/dismiss animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromTop
}
