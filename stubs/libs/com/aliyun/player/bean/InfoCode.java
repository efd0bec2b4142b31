// Stand-in for the Aliyun player SDK's InfoCode (vendor SDK, not on a registry): the kinds of
// player info events.
package com.aliyun.player.bean;

public enum InfoCode {
    LoopingStart,
    CurrentPosition
}
