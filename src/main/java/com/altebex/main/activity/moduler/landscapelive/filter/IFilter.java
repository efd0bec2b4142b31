package com.altebex.main.activity.moduler.landscapelive.filter;

import java.nio.FloatBuffer;

/**
 * A GL program that draws a texture onto a quad (see FullFrameRect).
 */
public interface IFilter {

    void onDraw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount, int coordsPerVertex,
                int vertexStride, FloatBuffer texBuffer, int textureId, int texStride);

    void releaseProgram();
}
