/*
 * Holds the package-scoped custom permission names as string constants for code that declares,
 * checks or requests them.
 */
package com.altebex.main.activity;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.altebex.main.activity.permission.C2D_MESSAGE";
    public static final String MESSAGE="com.altebex.main.activity.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE="com.altebex.main.activity.permission.MIPUSH_RECEIVE";
  }
}
