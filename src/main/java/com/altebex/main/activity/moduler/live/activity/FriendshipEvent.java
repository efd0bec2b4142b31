/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.altebex.main.activity.moduler.live.activity;

public class FriendshipEvent {
}
