package com.aliyun.player;

// Stand-in for the Aliyun player SDK's AliPlayer (vendor SDK, not on a registry): the player that
// AliPlayerFactory creates.
public interface AliPlayer extends IPlayer {
}
