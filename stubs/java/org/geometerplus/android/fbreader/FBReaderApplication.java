// Stand-in for FBReader's Application class: a plain Application (the reading engine is not included).
package org.geometerplus.android.fbreader;

import android.app.Application;

public class FBReaderApplication extends Application {
}
