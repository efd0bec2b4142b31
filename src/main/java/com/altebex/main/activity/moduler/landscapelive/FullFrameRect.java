/*
 * Draws a texture across a fixed rectangle through a swappable filter program. drawFrame hands the
 * filter an identity matrix and the vertex and texture-coordinate data of one Drawable2d that is
 * kept for the object's whole lifetime.
 */
package com.altebex.main.activity.moduler.landscapelive;

import android.opengl.Matrix;

import com.altebex.main.activity.moduler.landscapelive.filter.IFilter;

public class FullFrameRect {
    private final Drawable2d mRectDrawable = new Drawable2d();
    private IFilter mFilter;

    /**
     * 单位矩阵
     */
    public final float[] IDENTITY_MATRIX = new float[16];

    public FullFrameRect(IFilter filter) {
        mFilter = filter;
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    /**
     * Releases the old filter's program before swapping. It must not run after release(), which
     * leaves mFilter null.
     */
    public void changeProgram(IFilter filter) {
        mFilter.releaseProgram();
        mFilter = filter;
    }

    //绘制方法
    public void drawFrame(int texId) {
        mFilter.onDraw(IDENTITY_MATRIX,
                mRectDrawable.getVertexArray(), 0, mRectDrawable.getVertexCount(), mRectDrawable.getCoordsPerVertex(),
                mRectDrawable.getVertexStride(), mRectDrawable.getTexCoordArray(), texId,
                mRectDrawable.getTexCoordStride());
    }

    public IFilter getFilter() {
        return mFilter;
    }

    /**
     * When doEglCleanup is false the filter is only dropped, not released. A repeat call does
     * nothing because mFilter is already null.
     */
    public void release(boolean doEglCleanup) {
        if (mFilter != null) {
            if (doEglCleanup) {
                mFilter.releaseProgram();
            }
            mFilter = null;
        }
    }
}
