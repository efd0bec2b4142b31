package com.altebex.main.activity;

import androidx.databinding.e_2;

/**
 * This class has no members; it exists only to carry the annotation.
 */
@e_2
public class DataBindingInfo {
}
