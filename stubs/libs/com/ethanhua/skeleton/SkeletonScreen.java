// Stand-in for com.ethanhua.skeleton.SkeletonScreen (ethanhua Skeleton, not served): placeholder rows shown while a
// list loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
