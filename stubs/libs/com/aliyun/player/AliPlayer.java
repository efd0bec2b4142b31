// Stand-in for the Aliyun player SDK's AliPlayer (vendor SDK, not on a registry): the player that
// AliPlayerFactory creates.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
