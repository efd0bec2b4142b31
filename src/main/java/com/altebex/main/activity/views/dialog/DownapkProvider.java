/*
 * Subclasses FileProvider without changes, so it serves files exactly as FileProvider does.
 */
package com.altebex.main.activity.views.dialog;

import androidx.core.content.FileProvider;

public class DownapkProvider extends FileProvider {
}
