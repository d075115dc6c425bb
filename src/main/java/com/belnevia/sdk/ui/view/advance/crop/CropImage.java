package com.belnevia.sdk.ui.view.advance.crop;

import android.app.Activity;

/**
 * The crop screen that WindowWrapper.startPhotoCrop opens (request 222). Minimal for start-up:
 * the camera/gallery/crop work writes its screen.
 */
public class CropImage extends Activity {
}
