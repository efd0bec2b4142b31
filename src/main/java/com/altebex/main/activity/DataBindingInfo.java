/*
 * Empty class that only carries the BindingBuildInfo annotation.
 */
package com.altebex.main.activity;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
