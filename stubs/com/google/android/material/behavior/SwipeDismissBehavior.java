// Stands in for Material's swipe-dismiss behaviour: only the drag helper that settles the view.
package com.google.android.material.behavior;

import drag.DragHelper;

public class SwipeDismissBehavior<V> {
    public DragHelper viewDragHelper;
}
