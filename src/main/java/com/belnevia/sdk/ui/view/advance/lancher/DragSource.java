package com.belnevia.sdk.ui.view.advance.lancher;

import android.view.View;

/**
 * Where a drag starts (DragController.startDrag); told when it ends.
 */
public interface DragSource {

	/** target is the drop target under the release, null when there was none. */
	void onDropCompleted(View target, boolean success);
}
