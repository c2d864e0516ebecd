// Stand-in for Google's flexbox-layout (support build): whether items wrap onto new lines.
package com.google.android.flexbox;

public @interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
