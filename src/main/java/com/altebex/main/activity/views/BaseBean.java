/*
 * Empty Serializable base class; subclasses inherit serializability without declaring it.
 */
package com.altebex.main.activity.views;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
