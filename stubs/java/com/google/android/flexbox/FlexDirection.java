// Stand-in for Google's flexbox-layout (support build): direction of the main axis (only rows are laid out here).
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
